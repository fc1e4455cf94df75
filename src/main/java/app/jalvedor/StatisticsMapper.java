/*
 * Converts two kinds of statistics response items into StatisticNumber objects, copying sign to
 * number, delays to delays and repeats to occurrences. Input order is kept, and an empty input
 * gives an empty list.
 */
package app.jalvedor;

import gr.dorberen.data.model.remote.response.statistics.ColumnItem;
import gr.dorberen.data.model.remote.response.statistics.StatisticNumber;
import gr.dorberen.data.model.remote.response.statistics.kino.NumInfoItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class StatisticsMapper {

    public static ArrayList fromColumnItems(ArrayList colItems) {
        ArrayList statisticNumbers = new ArrayList<>();
        Iterator it = colItems.iterator();
        while (it.hasNext()) {
            // Every element must be a ColumnItem, or the cast throws ClassCastException.
            ColumnItem cItem = (ColumnItem) it.next();
            StatisticNumber statisticNumber = new StatisticNumber();
            statisticNumber.setNumber(cItem.getSign());
            statisticNumber.setDelays(cItem.getDelays());
            statisticNumber.setOccurrences(cItem.getRepeats());
            // Column items get type 2 and num-info items get -1, and that value is the only field
            // that differs between the two mappings.
            statisticNumber.setTypeNumber(2);
            statisticNumbers.add(statisticNumber);
        }
        return statisticNumbers;
    }

    public static ArrayList fromNumInfoItems(List list) {
        ArrayList statisticNumbers = new ArrayList<>();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Elements must be NumInfoItem instances for the cast to succeed.
            NumInfoItem nInfoItem = (NumInfoItem) it.next();
            StatisticNumber statisticNumber = new StatisticNumber();
            statisticNumber.setNumber(nInfoItem.getSign());
            statisticNumber.setDelays(nInfoItem.getDelays());
            statisticNumber.setOccurrences(nInfoItem.getRepeats());
            statisticNumber.setTypeNumber(-1);
            statisticNumbers.add(statisticNumber);
        }
        return statisticNumbers;
    }
}
