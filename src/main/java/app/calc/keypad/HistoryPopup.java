/*
 * Shows a full-screen popup of calculation history read from the SQLite table calculatorNew, 40
 * rows a page with the newest first. Each loaded page is added to records, all records are sorted
 * by ascending _id, and CalcInputHelper.buildEntries rebuilds entries, the list the adapter shows,
 * including date header rows. Pulling down from the top moves the page counter forward and loads
 * older rows. A long press deletes one row from the table and the lists, along with any date
 * header left with no rows under it. Empty deletes every row and resets the table's id sequence.
 * All state is static and shared; show() sets the database, context, adapter and layout manager
 * that loadPage and the handlers use.
 */
package app.calc.keypad;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.main.entity.DateInfo;
import com.melvetro.scalculator.main.entity.DateItemHolder;
import com.melvetro.scalculator.widget.PositionSide;
import com.melvetro.scalculator.widget.SwipeRefreshLayout;

import app.ui.adapter.CalculatorListener;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HistoryPopup
{

    /**
     * Set back to false when the popup is dismissed, whether through the back, empty or
     * outside-area buttons or the dismiss listener.
     */
    public static boolean popupShown = false;


    public static PopupWindow getPopupWindow()
    {
        return popupWindow;
    }

    private static PopupWindow popupWindow;
    private static Context context;

    public static Context getContext()
    {
        return context;
    }

    public static SQLiteDatabase getDatabase()
    {
        return database;
    }

    private static SQLiteDatabase database;

    public static HistoryAdapter getAdapter()
    {
        return adapter;
    }

    private static HistoryAdapter adapter;
    private static RecyclerView recyclerView;

    public static SwipeRefreshLayout getRefresher()
    {
        return refresher;
    }

    private static SwipeRefreshLayout refresher;

    public static int getPage()
    {
        return page;
    }

    /**
     * Zero-based page index; nextPage advances it before each pull-to-refresh load.
     */
    private static int page = 0;
    private static LinearLayoutManager layoutManager;

    public static void loadPage(int page)
    {
        int size = 40;
        // Page 2 gives offset 80, so the query returns rows 80 to 119 by descending _id.
        int offset = page * size;
        try
        {
            // The query builds to "select * from calculatorNew order by _id desc limit 40 Offset
            // 80" for page 2.
            Cursor cursor = database.rawQuery("select * from calculatorNew order by _id" + " desc limit" + " " + size + " Offset" + " " + offset, null);

            if (cursor != null)
            {
                if (cursor.getCount() > 0)
                {
                    while (cursor.moveToNext())
                    {
                        String equation = cursor.getString(cursor.getColumnIndex("equation"));
                        String result = cursor.getString(cursor.getColumnIndex("result"));
                        String equationTime = cursor.getString(cursor.getColumnIndex("equation_time"));
                        int position = cursor.getInt(cursor.getColumnIndex("_id"));
                        DateInfo info = new DateInfo(equation, result, equationTime);
                        info.setPosition(position);
                        // Rows are added to the records already loaded, so records grows page by
                        // page.
                        records.add(info);
                    }
                    cursor.close();

                    if (records.size() > 1)
                    {
                        // Sorting by ascending _id puts the oldest row first and the newest last,
                        // whatever order the pages were loaded in.
                        Collections.sort(records, new Comparator<DateInfo>()
                        {
                            @Override
                            public int compare(DateInfo o1, DateInfo o2)
                            {
                                if (o1.getPosition() == o2.getPosition())
                                {
                                    return 0;
                                }
                                return o1.getPosition() > o2.getPosition() ? 1 : -1;
                            }
                        });
                    }
                    // entries is rebuilt from every loaded record, not just this page, so header
                    // rows stay consistent.
                    entries.clear();
                    CalcInputHelper.buildEntries(context, entries, records);

                    if (adapter != null)
                    {
                        adapter.notifyDataSetChanged();
                    }

                    if (adapter != null && adapter.getItemCount() > 2)
                    {
                        if (page == 0)
                        {
                            // On the first page the list jumps to its last item, the newest
                            // record.
                            layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
                        }
                        else
                        {
                            // On later pages it scrolls to itemCount minus offset; for 90 items on
                            // page 1 that is 90-40 = 50, near where the older rows join the
                            // earlier ones.
                            layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - offset, Integer.MIN_VALUE);
                        }
                    }
                }
                else
                {
                    cursor.close();
                    // A page with no rows leaves records and entries unchanged and only shows a
                    // toast.
                    ToastUtil.show("无更多数据");
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Runs after success, an empty page or an exception alike, so the refresh spinner always
        // stops.
        if (refresher != null && refresher.isRefreshing())
        {
            refresher.setRefreshing(false);
        }
    }


    public static void show(Context context, final FragmentActivity activity, View parent, String equation, String result, final int type, final CalculatorListener listener)
    {
        HistoryPopup.context = context;
        // A fresh list is made on every show and handed to the new adapter, while records is kept
        // from earlier calls.
        entries = new ArrayList<>();
        database = DatabaseHolder.getDatabase();

        LayoutInflater inflater = (LayoutInflater) HistoryPopup.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popwindowlayout_brief_3, null);
        popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        popupView.findViewById(R.id.bt_Back).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The back button dismisses and then notifies the listener twice: once that
                // history closed, once that the popup went away.
                getPopupWindow().dismiss();
                popupShown = false;
                listener.onHistoryClosed();
                listener.onPopupDismissed();
            }
        });

        adapter = new HistoryAdapter(context, entries, 2);
        recyclerView = popupView.findViewById(R.id.history_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);//如果设置为true，那么item的顺序将会颠倒过来。这也意味着，最上面的item将是最后一个，而最下面的是第一个。
        recyclerView.setLayoutManager(layoutManager);
        adapter.setListener(new HistoryAdapter.OnHistoryClickListener()
        {
            @Override
            public void onItemClick(int position)
            {
                // The listener gets the whole entries list and the adapter position, so it can
                // read the chosen row itself.
                listener.onHistoryItemSelected(entries, position);
                getPopupWindow().dismiss();
                listener.onPopupDismissed();
            }


            @Override
            public void onItemLongClick(final int position)
            {
                if (getContext() != null)
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialogActivityTheme);

                    View v = activity.getLayoutInflater().inflate(R.layout.delete_layout_3, null);
                    builder.setView(v);
                    final AlertDialog alertDialog = builder.create();

                    v.findViewById(R.id.positive).setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            try
                            {
                                // The adapter position indexes entries; info holds the record, and
                                // its position field is the row's _id in the table.
                                DateItemHolder itemHolder = entries.remove(position);


                                records.remove(itemHolder.info);
                                int realPosition = itemHolder.info.getPosition();

                                getDatabase().execSQL("delete from calculatorNew where _id=" + realPosition);

                                // Drop a date header row when no record remains under it
                                if ((position - 1) >= 0 && entries.get(position - 1).position == HistoryTypes.typeDateHeader)
                                {
                                    if (entries.size() == 1)
                                    {
                                        entries.remove(position - 1);
                                    }
                                    else if ((position - 1 + 1) == entries.size())
                                    {
                                        entries.remove(position - 1);
                                    }
                                    else if ((position - 1 + 1) < entries.size() && entries.get(position - 1 + 1).position == HistoryTypes.typeDateHeader)
                                    {
                                        entries.remove(position - 1);
                                    }
                                }
                                // The whole list is refreshed, because one or two rows may have
                                // been removed.
                                getAdapter().notifyDataSetChanged();
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            // The dialog closes whether or not the delete threw.
                            alertDialog.dismiss();
                        }
                    });

                    v.findViewById(R.id.negative).setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            alertDialog.dismiss();
                        }
                    });

                    alertDialog.show();
                }
            }


        });

        refresher = popupView.findViewById(R.id.refresher);
        refresher.setDirection(PositionSide.TOP);
        refresher.setColorSchemeColors(Color.parseColor("#71a7f8"), Color.parseColor("#71a7f8"));
        refresher.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh(final PositionSide positionSide)
            {
                // The load is delayed by 200 ms and run on the UI thread, and only a pull from the
                // top side loads anything.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        activity.runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                if (positionSide == PositionSide.TOP)
                                {
                                    // nextPage returns the old value, so getPage() then gives the
                                    // new one; from page 0 this loads page 1, the rows 40 to 79.
                                    nextPage();
                                    getRefresher().setRefreshing(true);
                                    loadPage(getPage());
                                }

                            }
                        });

                    }
                }, 200);

            }

        });

        popupView.findViewById(R.id.bt_Empty).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getDatabase().execSQL("DELETE FROM calculatorNew");
                // Resetting sqlite_sequence restarts AUTOINCREMENT, so the next row saved gets _id
                // 1 again.
                getDatabase().execSQL("update sqlite_sequence set seq=0 where name='calculatorNew'");
                entries.clear();
                getAdapter().notifyDataSetChanged();
                getPopupWindow().dismiss();
                popupShown = false;
                listener.onHistoryClosed();
                listener.onPopupDismissed();
            }
        });

        popupView.findViewById(R.id.relativeLayout_record).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A tap on this area dismisses without calling onHistoryClosed, unlike the back
                // and empty buttons.
                getPopupWindow().dismiss();
                popupShown = false;
                listener.onPopupDismissed();
            }
        });


        // These views are looked up in the parent view, not in the popup, and show the equation
        // and result passed in.
        TextView latestUse1 = parent.findViewById(R.id.equation_TextVeiw1);
        TextView latestUse2 = parent.findViewById(R.id.equation_TextVeiw2);
        latestUse1.setText(equation);
        latestUse2.setText(result);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                popupShown = false;
            }
        });

    }


    public static boolean isShowing()
    {
        if (popupWindow != null)
        {
            // Without any popup created this returns false.
            return popupWindow.isShowing();
        }
        return false;
    }

    public static int nextPage()
    {
        // Post-increment: the caller gets the page number before the step.
        return page++;
    }

    /**
     * Rows the adapter shows, date headers mixed with records; a header's position field is
     * HistoryTypes.typeDateHeader.
     */
    public static List<DateItemHolder> entries;
    /**
     * Every record loaded so far across pages, in ascending _id order after each load.
     */
    public static List<DateInfo> records = new ArrayList<>();

    /**
     * The page counter goes back to 0 too, so the next pull loads page 1.
     */
    public static void clearAll()
    {
        page = 0;
        if (records != null)
        {
            records.clear();
        }
        if (entries != null)
        {
            entries.clear();
        }
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
    }

}
