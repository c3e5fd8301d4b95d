/*
 * Plain holder of public view fields for one row, with no behaviour of its own.
 */
package com.bm.jszb.adapter.sport;

import android.widget.ImageView;
import android.widget.TextView;

public class MyHotorNewHolder{
    public ImageView backGroudImg;
    public TextView name;
    public TextView ticketNumber;
    public TextView paiHangNumber;
    public TextView watchNumber;
    public ImageView headImg;

}
