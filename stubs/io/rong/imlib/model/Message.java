// Stand-in for RongCloud IMLib (io.rong.imlib.model.Message): the type handed to message listeners; none arrives here.
package io.rong.imlib.model;

public class Message {
}
