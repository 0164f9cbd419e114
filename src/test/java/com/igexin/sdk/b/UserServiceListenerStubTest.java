/*
 * Checks that an anonymous subclass of UserServiceListenerStub returns itself from
 * queryLocalInterface for its descriptor. It must also write that descriptor into the reply for
 * INTERFACE_TRANSACTION and return false for FIRST_CALL_TRANSACTION, a code it does not handle.
 */
package com.igexin.sdk.b;

import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserServiceListenerStubTest {
    @Test
    public void theStubAnswersItsDescriptorAndLeavesOtherCallsToBinder() throws Exception {
        UserServiceListenerStub stub = new UserServiceListenerStub() {
        };
        assertSame(stub, stub.queryLocalInterface("com.igexin.sdk.aidl.UserServiceListener"));

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        assertTrue(stub.transact(IBinder.INTERFACE_TRANSACTION, data, reply, 0));
        // transact leaves the reply's position after what was written, so it is rewound before
        // reading.
        reply.setDataPosition(0);
        assertEquals("com.igexin.sdk.aidl.UserServiceListener", reply.readString());
        // False means the code was not handled, which is how an unknown call is refused.
        assertFalse(stub.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0));
        // Both parcels come from the shared pool through obtain and are returned with recycle.
        data.recycle();
        reply.recycle();
    }
}
