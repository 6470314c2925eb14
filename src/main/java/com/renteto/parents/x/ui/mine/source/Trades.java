/*
 * Turns the trades string-array resource into Trade objects.
 */
package com.renteto.parents.x.ui.mine.source;

import android.content.Context;

import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.Trade;

import java.util.ArrayList;
import java.util.List;

public class Trades {

    /**
     * Reads the array on each call and returns a new list in resource order, which is empty when
     * the array is.
     */
    public static List<Trade> createTradesList(Context context){
        String[] trades=context.getResources().getStringArray(R.array.trades);
        List<Trade> tradesList=new ArrayList<>();
        for (String trade:trades){
            tradesList.add(new Trade(trade));
        }
        return tradesList;
    }
}
