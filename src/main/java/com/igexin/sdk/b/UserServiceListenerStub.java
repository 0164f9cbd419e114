/*
 * Binder-side base for that listener: the constructor registers this object under the descriptor
 * string, and onTransact answers only the descriptor query, handing every other transaction code
 * to Binder.
 */
package com.igexin.sdk.b;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class UserServiceListenerStub
  extends Binder
  implements UserServiceListener
{
  public UserServiceListenerStub()
  {
    attachInterface(this, "com.igexin.sdk.aidl.UserServiceListener");
  }

  @Override
  public IBinder asBinder()
  {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    boolean handled;
    switch (code)
    {
    // interface descriptor query
    case 1598968902:
      reply.writeString("com.igexin.sdk.aidl.UserServiceListener");
      handled = true;
      break;
    default:
      // No other codes are handled here, so Binder's default decides what happens to them.
      handled = super.onTransact(code, data, reply, flags);
      break;
    }
    return handled;
  }
}
