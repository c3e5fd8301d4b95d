// Stand-in for the red-packet UI's RPTitleBar: only the type of MyRedPacketActivity's titleBar field, which nothing sets or reads.
package com.easemob.redpacketui.widget;

public class RPTitleBar {
}
