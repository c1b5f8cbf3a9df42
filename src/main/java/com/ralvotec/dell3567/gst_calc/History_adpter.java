/*
 * Binds history rows to list items. getCount follows the list shared with the history screen.
 * getView inflates a row layout, scales every label's height, margins and text size from 720×1280
 * reference values through commonclass, then fills the four data labels from the row. Rows without
 * a GST percentage hide their GST labels.
 */
package com.ralvotec.dell3567.gst_calc;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvotec.dell3567.gst_calc.model.History_data;

import java.util.ArrayList;

public class History_adpter extends BaseAdapter {

    Context context;
    /**
     * This is the same list instance that the activity reloads, so changes appear after
     * notifyDataSetChanged.
     */
    ArrayList<History_data> history;
    commonclass cmn =commonclass.getInstance();


    public History_adpter(Context context, ArrayList<History_data> history) {
        this.context = context;
        this.history=history;
    }




    @Override
    public int getCount() {
        return history.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the record; getView reads history directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row view is inflated on every call; convertView is not reused.
        View view = inflater.inflate(R.layout.history_adpter, parent, false);




        // The caption labels GST, GST_PER, AMOUNT and TOTAL are only sized here; VALUE,
        // GST_PERDATA, TOTALDATA and RESULT also receive row data.
        TextView GST,GST_PER,AMOUNT,RESULT,TOTAL,TOTALDATA,GST_PERDATA,VALUE;

        GST=view.findViewById(R.id.GST);
        RelativeLayout.LayoutParams GST_LAY= (RelativeLayout.LayoutParams) GST.getLayoutParams();
        // Heights and top margins scale by screen height over 1280, and left margins by width over
        // 720. With Height 1920 and Width 1080, height 50 becomes 75 and left margin 50 becomes
        // 75; with the default sizes both stay 50.
        GST_LAY.height=cmn.getHeight(50);
        GST_LAY.topMargin=cmn.getHeight(50);
        GST_LAY.leftMargin=cmn.getWidth(50);
        GST.setTextSize(TypedValue.COMPLEX_UNIT_PX, cmn.getHeight(30));

        GST_PER=view.findViewById(R.id.GST_PER);
        RelativeLayout.LayoutParams GST_PER_LAY= (RelativeLayout.LayoutParams) GST_PER.getLayoutParams();
        GST_PER_LAY.height=cmn.getHeight(50);
        GST_PER_LAY.topMargin=cmn.getHeight(50);
        GST_PER_LAY.leftMargin=cmn.getWidth(50);
        GST_PER.setTextSize(TypedValue.COMPLEX_UNIT_PX, cmn.getHeight(30));

        AMOUNT=view.findViewById(R.id.Amount);
        RelativeLayout.LayoutParams AMOUNT_LAY= (RelativeLayout.LayoutParams) AMOUNT.getLayoutParams();
        AMOUNT_LAY.width=cmn.getWidth(400);
        AMOUNT_LAY.topMargin=cmn.getHeight(50);
        AMOUNT_LAY.leftMargin=cmn.getWidth(50);
        AMOUNT.setTextSize(TypedValue.COMPLEX_UNIT_PX, cmn.getHeight(35));

        TOTAL=view.findViewById(R.id.TOTAL);
        RelativeLayout.LayoutParams TOTAL_LAY= (RelativeLayout.LayoutParams) TOTAL.getLayoutParams();
        TOTAL_LAY.height=cmn.getHeight(50);
        TOTAL_LAY.width=cmn.getWidth(400);
        TOTAL_LAY.topMargin=cmn.getHeight(50);
        TOTAL_LAY.leftMargin=cmn.getWidth(50);
        TOTAL_LAY.bottomMargin=cmn.getHeight(10);
        TOTAL.setTextSize(TypedValue.COMPLEX_UNIT_PX, cmn.getHeight(35));

        VALUE=view.findViewById(R.id.valuedata);
        RelativeLayout.LayoutParams VALUE_LAY= (RelativeLayout.LayoutParams) VALUE.getLayoutParams();
        VALUE_LAY.topMargin=cmn.getHeight(50);
        VALUE_LAY.rightMargin=cmn.getWidth(60);
        VALUE.setTextSize(TypedValue.COMPLEX_UNIT_PX, cmn.getHeight(35));

        GST_PERDATA=view.findViewById(R.id.gst_perdata);
        RelativeLayout.LayoutParams GST_PERDATA_LAY= (RelativeLayout.LayoutParams) GST_PERDATA.getLayoutParams();
        GST_PERDATA_LAY.height=cmn.getHeight(50);
        GST_PERDATA_LAY.topMargin=cmn.getHeight(50);
        GST_PERDATA_LAY.rightMargin=cmn.getWidth(60);
        GST_PERDATA.setTextSize(TypedValue.COMPLEX_UNIT_PX, cmn.getHeight(30));

        TOTALDATA=view.findViewById(R.id.gst_total);
        RelativeLayout.LayoutParams TOTALDATA_LAY= (RelativeLayout.LayoutParams) TOTALDATA.getLayoutParams();
        TOTALDATA_LAY.height=cmn.getHeight(50);
        TOTALDATA_LAY.topMargin=cmn.getHeight(10);
        TOTALDATA_LAY.rightMargin=cmn.getWidth(60);
        TOTALDATA.setTextSize(TypedValue.COMPLEX_UNIT_PX, cmn.getHeight(30));

        RESULT=view.findViewById(R.id.total_value);
        RelativeLayout.LayoutParams RESULT_LAY= (RelativeLayout.LayoutParams) RESULT.getLayoutParams();
        RESULT_LAY.height=cmn.getHeight(50);
        RESULT_LAY.topMargin=cmn.getHeight(10);
        RESULT_LAY.rightMargin=cmn.getWidth(60);
        RESULT_LAY.bottomMargin=cmn.getWidth(30);
        RESULT.setTextSize(TypedValue.COMPLEX_UNIT_PX, cmn.getHeight(35));




        // VALUE shows the entered amount and RESULT the final value, while TOTALDATA and
        // GST_PERDATA come from the GST and GST_PER columns.
        VALUE.setText((history.get(position).getInput()));
        GST_PERDATA.setText((history.get(position).getGst_per()));
        TOTALDATA.setText(history.get(position).getGSt());
        RESULT.setText(history.get(position).getResult());


        // Rows stored by insertdata have no percentage, so all four GST-related labels are removed
        // from the layout, leaving only amount and result.
        if (history.get(position).getGst_per()==null){
            GST_PERDATA.setVisibility(View.GONE);
            TOTALDATA.setVisibility(View.GONE);
            GST.setVisibility(View.GONE);
            GST_PER.setVisibility(View.GONE);
        }

        return view;
    }
}
