/*
 * Lets the user pick a time zone from a built-in list and hands the choice back to the screen that
 * started this one. The list comes from a single JSON string literal whose rows are either letter
 * header rows or zone rows. loadZones parses it into allZones, which backs the main ListView, and
 * records where each header sits in letterIndex. Scrolling the list moves the BubbleScroller to
 * the first visible row's letter, and dragging or snapping the scroller jumps the list to that
 * letter's header. A mirror layer with its own EditText refilters allZones into mirrorResults on
 * every edit, and tapping a row in either list returns its chineseName and englishName with result
 * code 9909.
 */
package com.melvetro.scalculator.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.base.BaseActivity;
import com.melvetro.scalculator.other.FlaggedTextHolder;
import com.melvetro.scalculator.widget.BubbleScroller;

import app.calc.keypad.ScrollListener;
import app.calc.keypad.SearchResultAdapter;
import app.calc.keypad.MirrorAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the single listener for button clicks, text edits, list scrolling, item taps and
 * scroller callbacks. Several of those listeners are shared by more than one view, so onClick and
 * onItemClick tell their sources apart by switching on the view id rather than by having one
 * listener object per view.
 */
public  class UniversalSearchActivity extends BaseActivity implements TextWatcher, View.OnClickListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener, ScrollListener
{
    /**
     * Holds the rows that match the current mirror query. afterTextChanged clears and refills this
     * same list object in place and then notifies mirrorAdapter. The list itself is never replaced
     * after onViewInitialized creates it, so the adapter built on it keeps pointing at the current
     * object.
     */
    public List<FlaggedTextHolder> mirrorResults;
    /**
     * Result list inside the mirror layer. Its id, universal_search_mirror_list_view, is what
     * onItemClick uses to tell a tap here from a tap on the main list.
     */
    private ListView mirrorListView;
    /**
     * Adapter for the mirror list, built in onViewInitialized over mirrorResults. afterTextChanged
     * calls notifyDataSetChanged on it after each refill so the list redraws.
     */
    private MirrorAdapter mirrorAdapter;
    /**
     * Static lookup table from englishName to chineseName, used only by lookupChineseName. That
     * method replaces it with a new map on every call. Because the field is static, it is shared
     * by all instances and by static callers, and it only ever holds the data from the most recent
     * call.
     */
    private static HashMap<String, String> timezoneNames;
    /**
     * Every parsed row, header rows included, in the same order as the JSON literal. This list is
     * passed straight to the main list's adapter. As a result, a position in this list, a ListView
     * position, and the index stored in letterIndex all refer to the same row.
     */
    private ArrayList<FlaggedTextHolder> allZones;
    /**
     * Maps a header letter to that header's position in allZones, for example "A" to 0 and "B" to
     * 46, because 45 zone rows follow the A header. Only letters that have a header row in the
     * JSON get an entry. The literal has none for I, U or V, so looking up those letters returns
     * null.
     */
    private HashMap<String, Integer> letterIndex;
    /**
     * Main list of all zones, backed by allZones. The bubble scroller moves it with setSelection,
     * and it reports its first visible row back to the scroller through onScroll.
     */
    private ListView listView;
    /**
     * Letter scroller beside the main list. It is driven in both directions: setCurrentIndex is
     * called from onScroll, and it calls back through onScrolled and onSnapped with a letter
     * index.
     */
    private BubbleScroller bubbleScroller;
    /**
     * Lookup table from a scroller index to a letter key, holding the 26 capitals in order so that
     * index i is the letter 'A' + i. This is the same numbering onScroll produces with charAt(0) -
     * 'A', so both directions of the scroller link agree. For example, index 3 is "D" going one
     * way and 'D' - 'A' = 3 coming back.
     */
    private String[] letters = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Mirror Layout
     */
    private RelativeLayout mirrorLayout;
    /**
     * Back control of the mirror layer. onClick hides the keyboard, hides the layer and clears the
     * query when it is tapped.
     */
    private ImageView mirrorReturn;
    /**
     * Search field of the mirror layer. Its text watcher is this activity, and afterTextChanged
     * reruns the filter over allZones on every edit, including the edit made by setText("").
     */
    private EditText mirrorEditor;

    /**
     * Returns the chineseName whose row has exactly this englishName. It works by reparsing the
     * whole JSON literal into a fresh map on every call and then doing one map lookup. The match
     * is exact and case-sensitive: "Europe/Paris" is found, "europe/paris" is not. A header letter
     * such as "A" returns "A", because header rows map the letter to itself.
     */
    public static String lookupChineseName(String timeZoneName) {
        // Replaces, rather than clears, the previous map. A lookup therefore never sees rows left
        // over from an earlier call, and the old map is left to the garbage collector.
        timezoneNames = new HashMap<>();
        try {
            // Gets a newly parsed array. loadZoneJson builds a new JSONArray from the literal each
            // time, so nothing parsed by loadZones or by an earlier lookup is reused here.
            JSONArray jsonArray = loadZoneJson();
            // Reads the row count once. The loop then visits each row by position, header rows
            // included.
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                // Casts each element to JSONObject. Every element of the literal is an object with
                // the four string keys id, chineseName, englishName and spellName.
                JSONObject area = (JSONObject) jsonArray.get(i);
                // The cast to String works because every englishName value in the literal is a
                // quoted JSON string. In the Java source, "\\/" becomes the characters \/ in the
                // string, which JSON reads as "/", so the key becomes, for example,
                // "Africa/Abidjan".
                String englishName = (String) area.get("englishName");
                String chineseName = (String) area.get("chineseName");
                // put overwrites on a repeated key, so if two rows ever shared an englishName, the
                // later row's chineseName would win. Header rows also go in, mapping a letter to
                // itself, which is why a one-letter argument can return a non-null value.
                timezoneNames.put(englishName, chineseName);
            }
        } catch (JSONException e) {
            // A JSONException stops the loop and prints the stack trace without rethrowing. Rows
            // put before the failing row stay in the map, and the lookup below still runs against
            // that partial map.
            e.printStackTrace();
        }
        // Returns null when no row has that exact englishName. For example, "Asia/Kolkata" is not
        // in the literal, although "Asia/Calcutta" is, so it returns null. Callers must handle
        // null.
        return timezoneNames.get(timeZoneName);
    }

    /**
     * Parses the embedded zone table into a new JSONArray on every call. Both lookupChineseName
     * and loadZones call this, so each of those calls pays for a full parse of the literal. It
     * returns null if the literal cannot be parsed.
     */
    public static JSONArray loadZoneJson() {
        // Stays null if the JSONArray constructor throws. That null is what the method returns in
        // the failure case.
        JSONArray jsonArray = null;
        // The table is a JSON array of rows. Each letter group starts with a header row whose id
        // is "true" and whose three names are all that capital letter. Zone rows follow, with id
        // "false", and their spellName begins with the same letter as their header. loadZones and
        // onScroll depend on this grouping: a row's spellName first letter has to match the header
        // above it so that the scroller lights the right letter. chineseName values are written as
        // Unicode escapes, and englishName values use \\/ for the slash.
        String json = "[{\"id\":\"true\",\"chineseName\":\"A\",\"englishName\":\"A\",\"spellName\":\"A\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u963f\u6bd4\u8ba9\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Abidjan\",\"spellName\":\"ABIRANG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u963f\u5fb7\u83b1\u5fb7\uff0c\u6fb3\u5927\u5229\u4e9a\",\"englishName\":\"Australia\\/Adelaide\",\"spellName\":\"ADELAIDE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u963f\u8482\u79d1\u80af\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Atikokan\",\"spellName\":\"ADIKEKEN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u963f\u5c14\u53ca\u5c14\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Algiers\",\"spellName\":\"AERJIER\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u57c3\u8fbe\u514b\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Adak\",\"spellName\":\"AIDAKE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u57c3\u5fb7\u8499\u987f\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Edmonton\",\"spellName\":\"AIDEMENGDUN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7231\u5c14\u5170-\u90fd\u67cf\u6797\",\"englishName\":\"Eire\",\"spellName\":\"AIERLAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u57c3\u6cd5\u7279\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Efate\",\"spellName\":\"AIFATE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u57c3\u53ca\",\"englishName\":\"Egypt\",\"spellName\":\"AIJI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u57c3\u91cc\u6e29\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Yerevan\",\"spellName\":\"AILIWEN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u57c3\u9c81\u5185\u4f69\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Eirunepe\",\"spellName\":\"AILUNEIPEI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u57c3\u83ab\u897f\u7ea6\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Hermosillo\",\"spellName\":\"AIMOXIYUE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u963f\u514b\u62c9\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Accra\",\"spellName\":\"AKELA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u963f\u514b\u96f7\u5dde\uff0c\u5df4\u897f\",\"englishName\":\"Brazil\\/Acre\",\"spellName\":\"AKELEIZHOU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u963f\u514b\u91cc\u6e2f\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Porto_Acre\",\"spellName\":\"AKELIGANG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u963f\u514b\u9676\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Aqtau\",\"spellName\":\"AKETAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u963f\u514b\u6258\u522b\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Aqtobe\",\"spellName\":\"AKETUOBIE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u963f\u62c9\u572d\u7eb3\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Araguaina\",\"spellName\":\"ALAGUINA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u963f\u62c9\u6728\u56fe\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Almaty\",\"spellName\":\"ALAMUTU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u963f\u62c9\u65af\u52a0\uff0c\u7f8e\u6d32\",\"englishName\":\"US\\/Alaska\",\"spellName\":\"ALASIJIA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u963f\u7559\u7533\uff0c\u7f8e\u6d32\",\"englishName\":\"US\\/Aleutian\",\"spellName\":\"ALIUSHEN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u963f\u9c81\u5df4\u5c9b\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Aruba\",\"spellName\":\"ALUBA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u963f\u59c6\u65af\u7279\u4e39\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Amsterdam\",\"spellName\":\"AMUSITEDAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u963f\u7eb3\u5fb7\u5c14\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Anadyr\",\"spellName\":\"ANADEER\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5b89\u5927\u7565\u7701\uff0c\u52a0\u62ff\u5927\",\"englishName\":\"Canada\\/Mountain\",\"spellName\":\"ANDALU:ESHENG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5b89\u9053\u5c14\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Andorra\",\"spellName\":\"ANDAOER\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5b89\u572d\u62c9\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Anguilla\",\"spellName\":\"ANGUILA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5b89\u514b\u96f7\u5947\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Anchorage\",\"spellName\":\"ANKELEIQI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5b89\u66fc\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Amman\",\"spellName\":\"ANMAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5b89\u63d0\u74dc\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Antigua\",\"spellName\":\"ANTIGUA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6fb3\u5927\u5229\u4e9a\u5317\u90e8\",\"englishName\":\"Australia\\/North\",\"spellName\":\"AODALIYABEIBU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6fb3\u5927\u5229\u4e9a\u5357\u90e8\",\"englishName\":\"Australia\\/South\",\"spellName\":\"AODALIYANANBU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6fb3\u5927\u5229\u4e9a\u9996\u90fd\u7279\u533a\uff0c\u6fb3\u5927\u5229\u4e9a\",\"englishName\":\"Australia\\/ACT\",\"spellName\":\"AODALIYASHOUDOUTEQU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6fb3\u5927\u5229\u4e9a\u897f\",\"englishName\":\"Australia\\/West\",\"spellName\":\"AODALIYAXI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5965\u514b\u5170\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Auckland\",\"spellName\":\"AOKELAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6fb3\u95e8\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Macao\",\"spellName\":\"AOMEN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5965\u65af\u9646\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Oslo\",\"spellName\":\"AOSILU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5965\u5e0c\u7eb3\u52a0\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Ojinaga\",\"spellName\":\"AOXINAJIA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u963f\u76ae\u4e9a\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Apia\",\"spellName\":\"APIYA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u963f\u4ec0\u54c8\u5df4\u5fb7\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Ashkhabad\",\"spellName\":\"ASHENHABADE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u963f\u65af\u9a6c\u62c9\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Asmera\",\"spellName\":\"ASIMALA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u963f\u65af\u7279\u62c9\u7f55\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Astrakhan\",\"spellName\":\"ASITELAHAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u963f\u7279\u5361\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Atka\",\"spellName\":\"ATEKA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u963f\u7279\u52b3\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Atyrau\",\"spellName\":\"ATELAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u963f\u5c24\u6069\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/El_Aaiun\",\"spellName\":\"AYOUEN\"}," +
                "{\"id\":\"true\",\"chineseName\":\"B\",\"englishName\":\"B\",\"spellName\":\"B\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5df4\u5df4\u591a\u65af\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Barbados\",\"spellName\":\"BABADUOSI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5df4\u5c14\u7459\u5c14\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Barnaul\",\"spellName\":\"BAERNAOER\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5df4\u683c\u8fbe\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Baghdad\",\"spellName\":\"BAGEDA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u767d\u9a6c\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Whitehorse\",\"spellName\":\"BAIMA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u767e\u6155\u5927\uff0c\u5927\u897f\u6d0b\",\"englishName\":\"Atlantic\\/Bermuda\",\"spellName\":\"BAIMUDA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5df4\u5e93\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Baku\",\"spellName\":\"BAKU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5df4\u9ece\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Paris\",\"spellName\":\"BALI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5df4\u6797\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Bahrain\",\"spellName\":\"BALIN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5df4\u9a6c\u79d1\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Bamako\",\"spellName\":\"BAMAKE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5df4\u62ff\u9a6c\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Panama\",\"spellName\":\"BANAMA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u73ed\u5409\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Bangui\",\"spellName\":\"BANJI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u73ed\u73e0\u5c14\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Banjul\",\"spellName\":\"BANZHUER\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5df4\u897f\u4e1c\u90e8\",\"englishName\":\"Brazil\\/East\",\"spellName\":\"BAXIDONGBU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5df4\u897f\u897f\u90e8\",\"englishName\":\"Brazil\\/West\",\"spellName\":\"BAXIXIBU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5df4\u4f0a\u4e9a\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Bahia\",\"spellName\":\"BAYIYA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5317\u8fbe\u79d1\u4ed6\u4e2d\u90e8\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/North_Dakota\\/Center\",\"spellName\":\"BEIDAKETAZHONGBU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8d1d\u5c14\u6cd5\u65af\u7279\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Belfast\",\"spellName\":\"BEIERFASITE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8d1d\u5c14\u683c\u83b1\u5fb7\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Belgrade\",\"spellName\":\"BEIERGELAIDE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8d1d\u4f26\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Belem\",\"spellName\":\"BEILUN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8d1d\u9c81\u7279\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Beirut\",\"spellName\":\"BEILUTE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5317\u4e0b\u8bfa\u7279\uff0c\u58a8\u897f\u54e5\",\"englishName\":\"Mexico\\/BajaNorte\",\"spellName\":\"BEIXIANUOTE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5317\u4e0b\u82cf\u5c14\uff0c\u58a8\u897f\u54e5\",\"englishName\":\"Mexico\\/BajaSur\",\"spellName\":\"BEIXIASUER\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5f7c\u5f97\u5821\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Indiana\\/Petersburg\",\"spellName\":\"BIDEBAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u51b0\u5c9b\",\"englishName\":\"Iceland\",\"spellName\":\"BINGDAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6bd4\u7ecd\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Bissau\",\"spellName\":\"BISHAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6bd4\u4ec0\u51ef\u514b\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Bishkek\",\"spellName\":\"BISHENKAIKE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6bd4\u5c24\u62c9\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/North_Dakota\\/Beulah\",\"spellName\":\"BIYOULA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u535a\u963f\u7ef4\u65af\u5854\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Boa_Vista\",\"spellName\":\"BOAWEISITA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6ce2\u5fb7\u6208\u91cc\u5bdf\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Podgorica\",\"spellName\":\"BODEGELICHA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6ce2\u591a\u9ece\u5404\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Puerto_Rico\",\"spellName\":\"BODUOLIGE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6ce2\u591a\u8bfa\u4f0f\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Porto-Novo\",\"spellName\":\"BODUONUOFU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6ce2\u591a\u97e6\u67f3\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Porto_Velho\",\"spellName\":\"BODUOWEILIU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6ce2\u54e5\u5927\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Bogota\",\"spellName\":\"BOGEDA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6ce2\u5170\",\"englishName\":\"Poland\",\"spellName\":\"BOLAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u52c3\u6717\u8428\u5e03\u9686\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Blanc-Sablon\",\"spellName\":\"BOLANGSABULONG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u67cf\u6797\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Berlin\",\"spellName\":\"BOLIN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4f2f\u5229\u5179\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Belize\",\"spellName\":\"BOLIZI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6ce2\u7eb3\u4f69\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Ponape\",\"spellName\":\"BONAPEI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u535a\u4f0a\u897f\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Boise\",\"spellName\":\"BOYIXI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5e03\u8fbe\u4f69\u65af\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Budapest\",\"spellName\":\"BUDAPEISI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5e03\u52a0\u52d2\u65af\u7279\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Bucharest\",\"spellName\":\"BUJIALESITE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5e03\u62c9\u67f4\u7ef4\u5c14\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Brazzaville\",\"spellName\":\"BULACHAIWEIER\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5e03\u62c9\u8fea\u65af\u62c9\u53d1\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Bratislava\",\"spellName\":\"BULADISILAFA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5e03\u62c9\u683c\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Prague\",\"spellName\":\"BULAGE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5e03\u5170\u592a\u5c14\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Blantyre\",\"spellName\":\"BULANTAIER\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5e03\u91cc\u65af\u73ed\uff0c\u6fb3\u5927\u5229\u4e9a\",\"englishName\":\"Australia\\/Brisbane\",\"spellName\":\"BULISIBAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5e03\u7f57\u80af\u5e0c\u5c14\uff0c\u6fb3\u5927\u5229\u4e9a\",\"englishName\":\"Australia\\/Broken_Hill\",\"spellName\":\"BULUOKENXIER\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5e03\u9c81\u585e\u5c14\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Brussels\",\"spellName\":\"BULUSAIER\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5e03\u743c\u5e03\u62c9\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Bujumbura\",\"spellName\":\"BUQIONGBULA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5e03\u8f9b\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Busingen\",\"spellName\":\"BUXIN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5e03\u5b9c\u8bfa\u65af\u827e\u5229\u65af\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Argentina\\/Buenos_Aires\",\"spellName\":\"BUYINUOSIAILISI\"}," +
                "{\"id\":\"true\",\"chineseName\":\"C\",\"englishName\":\"C\",\"spellName\":\"C\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u67e5\u6208\u65af\uff0c\u5370\u5ea6\",\"englishName\":\"Indian\\/Chagos\",\"spellName\":\"CHAGESI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u67e5\u5854\u59c6\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Chatham\",\"spellName\":\"CHATAMU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u67e5\u4e9a\u666e\u62c9\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Jayapura\",\"spellName\":\"CHAYAPULA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8d64\u5854\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Chita\",\"spellName\":\"CHITA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u91cd\u5e86\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Chongqing\",\"spellName\":\"CHONGQING\"}," +
                "{\"id\":\"true\",\"chineseName\":\"D\",\"englishName\":\"D\",\"spellName\":\"D\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8fbe\u5c14\u6587\uff0c\u6fb3\u5927\u5229\u4e9a\",\"englishName\":\"Australia\\/Darwin\",\"spellName\":\"DAERWEN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6234\u7ef4\u65af\uff0c\u5357\u6781\u6d32\",\"englishName\":\"Antarctica\\/Davis\",\"spellName\":\"DAIWEISI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8fbe\u5361\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Dacca\",\"spellName\":\"DAKA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8fbe\u5580\u5c14\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Dakar\",\"spellName\":\"DAKAER\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5927\u574e\u666e\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Campo_Grande\",\"spellName\":\"DAKANPU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8fbe\u7d2f\u65af\u8428\u62c9\u59c6\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Dar_es_Salaam\",\"spellName\":\"DALEISISALAMU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5927\u9646\uff0c\u667a\u5229\",\"englishName\":\"Chile\\/Continental\",\"spellName\":\"DALU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5927\u9a6c\u58eb\u9769\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Damascus\",\"spellName\":\"DAMASHIGE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4e39\u4f5b\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Denver\",\"spellName\":\"DANFO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4e39\u9a6c\u6c99\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Danmarkshavn\",\"spellName\":\"DANMASHA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4e39\u5948\u5229\u5cf0\",\"englishName\":\"US\\/Mountain\",\"spellName\":\"DANNAILIFENG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9053\u68ee\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Dawson\",\"spellName\":\"DAOSEN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9053\u68ee\u514b\u91cc\u514b\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Dawson_Creek\",\"spellName\":\"DAOSENKELIKE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5927\u897f\u6d0b\uff0c\u52a0\u62ff\u5927\",\"englishName\":\"Canada\\/Atlantic\",\"spellName\":\"DAXIYANG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5fb7\u9ed1\u5170\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Tehran\",\"spellName\":\"DEHEILAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7684\u9ece\u6ce2\u91cc\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Tripoli\",\"spellName\":\"DELIBOLI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8fea\u62dc\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Dubai\",\"spellName\":\"DIBAI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7b2c\u6bd4\u5229\u65af\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Tbilisi\",\"spellName\":\"DIBILISI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8482\u534e\u7eb3\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Tijuana\",\"spellName\":\"DIHUANA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5730\u62c9\u90a3\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Tirane\",\"spellName\":\"DILANEI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8482\u62c9\u65af\u6ce2\u5c14\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Tiraspol\",\"spellName\":\"DILASIBOER\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5e1d\u529b\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Dili\",\"spellName\":\"DILI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8fea\u8bfa\u7f57\u5c3c\u4e9a\uff0c\u5df4\u897f\",\"englishName\":\"Brazil\\/DeNoronha\",\"spellName\":\"DINUOLUONIYA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5e95\u7279\u5f8b\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Detroit\",\"spellName\":\"DITELU:\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4e1c\u4eac\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Tokyo\",\"spellName\":\"DONGJING\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4e1c\u8428\u65af\u5580\u5f7b\u6e29\uff0c\u52a0\u62ff\u5927\",\"englishName\":\"Canada\\/East-Saskatchewan\",\"spellName\":\"DONGSASIKACHEWEN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4e1c\u5370\u7b2c\u5b89\u7eb3\uff0c\u7f8e\u6d32\",\"englishName\":\"US\\/East-Indiana\",\"spellName\":\"DONGYINDIANNA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u90fd\u67cf\u6797\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Dublin\",\"spellName\":\"DOUBOLIN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u675c\u963f\u62c9\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Douala\",\"spellName\":\"DUALA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u675c\u8499\u675c\u5c14\u7ef4\u5c14\uff0c\u5357\u6781\u6d32\",\"englishName\":\"Antarctica\\/DumontDUrville\",\"spellName\":\"DUMENGDUERWEIER\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u591a\u4f26\u591a\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Toronto\",\"spellName\":\"DUOLUNDUO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u591a\u7c73\u5c3c\u52a0\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Dominica\",\"spellName\":\"DUOMINIJIA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u675c\u5c1a\u522b\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Dushanbe\",\"spellName\":\"DUSHANGBIE\"}," +
                "{\"id\":\"true\",\"chineseName\":\"E\",\"englishName\":\"E\",\"spellName\":\"E\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9102\u6728\u65af\u514b\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Omsk\",\"spellName\":\"EMUSIKE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6069\u5fb7\u4f2f\u91cc\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Enderbury\",\"spellName\":\"ENDEBOLI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6069\u8d3e\u6885\u7eb3\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Ndjamena\",\"spellName\":\"ENJIAMEINA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6069\u585e\u7eb3\u8fbe\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Ensenada\",\"spellName\":\"ENSAINADA\"}," +
                "{\"id\":\"true\",\"chineseName\":\"F\",\"englishName\":\"F\",\"spellName\":\"F\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6cd5\u8003\u798f\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Fakaofo\",\"spellName\":\"FAKAOFU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6cd5\u7f57\uff0c\u5927\u897f\u6d0b\",\"englishName\":\"Atlantic\\/Faroe\",\"spellName\":\"FALUO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6cd5\u9a6c\u53e4\u65af\u5854\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Famagusta\",\"spellName\":\"FAMAGUSITA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u68b5\u8482\u5188\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Vatican\",\"spellName\":\"FANDIGANG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6590\u6d4e\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Fiji\",\"spellName\":\"FEIJI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u83f2\u5c3c\u514b\u65af\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Phoenix\",\"spellName\":\"FEINIKESI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4f5b\u5f97\u89d2\uff0c\u5927\u897f\u6d0b\",\"englishName\":\"Atlantic\\/Cape_Verde\",\"spellName\":\"FODEJIAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4f0f\u5c14\u52a0\u683c\u52d2\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Volgograd\",\"spellName\":\"FUERJIAGELE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u590d\u6d3b\u5c9b\uff0c\u667a\u5229\",\"englishName\":\"Chile\\/EasterIsland\",\"spellName\":\"FUHUODAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u590d\u6d3b\u8282\u5c9b\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Easter\",\"spellName\":\"FUHUOJIEDAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7b26\u62c9\u8fea\u6c83\u65af\u6258\u514b\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Vladivostok\",\"spellName\":\"FULADIWOSITUOKE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5f17\u91cc\u6566\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Freetown\",\"spellName\":\"FULIDUN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u798f\u7eb3\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Funafuti\",\"spellName\":\"FUNA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u798f\u5854\u96f7\u8428\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Fortaleza\",\"spellName\":\"FUTALEISA\"}," +
                "{\"id\":\"true\",\"chineseName\":\"G\",\"englishName\":\"G\",\"spellName\":\"G\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7518\u6bd4\u5c14\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Gambier\",\"spellName\":\"GANBIER\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u54e5\u672c\u54c8\u6839\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Copenhagen\",\"spellName\":\"GEBENHAGEN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u683c\u6069\u897f\u5c9b\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Guernsey\",\"spellName\":\"GEENXIDAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u683c\u83b1\u65af\u8d1d\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Glace_Bay\",\"spellName\":\"GELAISIBEI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u683c\u6797\u7eb3\u8fbe\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Grenada\",\"spellName\":\"GELINNADA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u683c\u6797\u5a01\u6cbb\",\"englishName\":\"Greenwich\",\"spellName\":\"GELINWEIZHI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u683c\u6797\u5a01\u6cbb\u6807\u51c6\u65f6\u95f4\",\"englishName\":\"GMT\",\"spellName\":\"GELINWEIZHIBIAOZHUNSHIJIAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u54e5\u65af\u8fbe\u9ece\u52a0\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Costa_Rica\",\"spellName\":\"GESIDALIJIA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6208\u7279\u970d\u5e03\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Godthab\",\"spellName\":\"GETEHUOBU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u74dc\u8fbe\u5c14\u5361\u7eb3\u5c14\u5c9b\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Guadalcanal\",\"spellName\":\"GUADAERKANAERDAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u74dc\u5fb7\u7f57\u666e\u5c9b\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Guadeloupe\",\"spellName\":\"GUADELUOPUDAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5173\u5c9b\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Guam\",\"spellName\":\"GUANDAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u74dc\u4e9a\u57fa\u5c14\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Guayaquil\",\"spellName\":\"GUAYAJIER\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u53e4\u5df4\",\"englishName\":\"Cuba\",\"spellName\":\"GUBA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u572d\u4e9a\u90a3\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Guyana\",\"spellName\":\"GUIYANEI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u53e4\u664b\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Kuching\",\"spellName\":\"GUJIN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u53e4\u65af\u6e7e\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Goose_Bay\",\"spellName\":\"GUSIWAN\"}," +
                "{\"id\":\"true\",\"chineseName\":\"H\",\"englishName\":\"H\",\"spellName\":\"H\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u54c8\u535a\u7f57\u5185\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Gaborone\",\"spellName\":\"HABOLUONEI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u54c8\u5c14\u6ee8\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Harbin\",\"spellName\":\"HAERBIN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u54c8\u62c9\u96f7\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Harare\",\"spellName\":\"HALALEI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u54c8\u5229\u6cd5\u514b\u65af\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Halifax\",\"spellName\":\"HALIFAKESI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9996\u5c14\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Seoul\",\"spellName\":\"HANCHENG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6c49\u5fb7\u52a0\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Khandyga\",\"spellName\":\"HANDEJIA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u97e9\u56fd\",\"englishName\":\"ROK\",\"spellName\":\"HANGUO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8c6a\u52cb\u7235\uff0c\u6fb3\u5927\u5229\u4e9a\",\"englishName\":\"Australia\\/Lord_Howe\",\"spellName\":\"HAOXUNJUE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u54c8\u74e6\u90a3\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Havana\",\"spellName\":\"HAWANEI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8d6b\u5c14\u8f9b\u57fa\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Helsinki\",\"spellName\":\"HEERXINJI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8377\u5c5e\u5723\u9a6c\u4e01\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Lower_Princes\",\"spellName\":\"HESHUSHENGMADING\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u534e\u6c99\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Warsaw\",\"spellName\":\"HUASHA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u80e1\u80e1\u4f0a\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Argentina\\/Jujuy\",\"spellName\":\"HUHUYI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u970d\u5df4\u7279\uff0c\u6fb3\u5927\u5229\u4e9a\",\"englishName\":\"Australia\\/Hobart\",\"spellName\":\"HUOBATE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u706b\u5974\u9c81\u9c81\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Honolulu\",\"spellName\":\"HUONULULU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u80e1\u5fd7\u660e\u5e02\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Ho_Chi_Minh\",\"spellName\":\"HUZHIMINGSHI\"}," +
                "{\"id\":\"true\",\"chineseName\":\"J\",\"englishName\":\"J\",\"spellName\":\"J\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u52a0\u5fb7\u6ee1\u90fd\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Kathmandu\",\"spellName\":\"JIADEMANDOU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u52a0\u5c14\u5404\u7b54\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Calcutta\",\"spellName\":\"JIAERGEDA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u52a0\u62c9\u52a0\u65af\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Caracas\",\"spellName\":\"JIALAJIASI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u52a0\u62c9\u5e15\u6208\u65af\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Galapagos\",\"spellName\":\"JIALAPAGESI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u52a0\u91cc\u5b81\u683c\u52d2\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Kaliningrad\",\"spellName\":\"JIALININGGELE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u52a0\u62ff\u5927\u4e1c\u90e8\",\"englishName\":\"Canada\\/Eastern\",\"spellName\":\"JIANADADONGBU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u52a0\u62ff\u5927\u4e2d\u90e8\",\"englishName\":\"Canada\\/Central\",\"spellName\":\"JIANADAZHONGBU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u52a0\u90a3\u5229\uff0c\u5927\u897f\u6d0b\",\"englishName\":\"Atlantic\\/Canary\",\"spellName\":\"JIANEILI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5251\u6865\u6e7e\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Cambridge_Bay\",\"spellName\":\"JIANQIAOWAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u52a0\u6c99\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Gaza\",\"spellName\":\"JIASHA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5409\u5e03\u63d0\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Djibouti\",\"spellName\":\"JIBUTI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u57fa\u8f85\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Kiev\",\"spellName\":\"JIFU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u57fa\u52a0\u5229\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Kigali\",\"spellName\":\"JIJIALI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5409\u9686\u5761\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Kuala_Lumpur\",\"spellName\":\"JILONGPO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u57fa\u6d1b\u592b\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Kirov\",\"spellName\":\"JILUOFU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u91d1\u8fb9\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Phnom_Penh\",\"spellName\":\"JINBIAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u91d1\u6c99\u8428\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Kinshasa\",\"spellName\":\"JINSHASA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u57fa\u5e0c\u8bb7\u4e4c\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Chisinau\",\"spellName\":\"JIXINEWU\"}," +
                "{\"id\":\"true\",\"chineseName\":\"K\",\"englishName\":\"K\",\"spellName\":\"K\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5580\u5e03\u5c14\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Kabul\",\"spellName\":\"KABUER\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u51ef\u5c14\u76d6\u6717\uff0c\u5370\u5ea6\",\"englishName\":\"Indian\\/Kerguelen\",\"spellName\":\"KAIERGAILANG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5f00\u7f57\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Cairo\",\"spellName\":\"KAILUO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5f00\u66fc\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Cayman\",\"spellName\":\"KAIMAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5f00\u666e\u6566\",\"englishName\":\"UCT\",\"spellName\":\"KAIPUDUN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u51ef\u897f\uff0c\u5357\u6781\u6d32\",\"englishName\":\"Antarctica\\/Casey\",\"spellName\":\"KAIXI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5361\u62c9\u5947\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Karachi\",\"spellName\":\"KALAQI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u582a\u5bdf\u52a0\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Kamchatka\",\"spellName\":\"KANCHAJIA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u574e\u6606\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Cancun\",\"spellName\":\"KANKUN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u574e\u5e15\u62c9\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Kampala\",\"spellName\":\"KANPALA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u582a\u57f9\u62c9\uff0c\u6fb3\u5927\u5229\u4e9a\",\"englishName\":\"Australia\\/Canberra\",\"spellName\":\"KANPEILA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5361\u8428\u5e03\u5170\u5361\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Casablanca\",\"spellName\":\"KASABULANKA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5580\u4ec0\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Kashgar\",\"spellName\":\"KASHEN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5361\u5854\u5c14\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Qatar\",\"spellName\":\"KATAER\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5361\u5854\u9a6c\u5361\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Argentina\\/Catamarca\",\"spellName\":\"KATAMAKA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5580\u571f\u7a46\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Khartoum\",\"spellName\":\"KATUMU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5361\u5bb4\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Cayenne\",\"spellName\":\"KAYAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u79d1\u4f2f\u6069\u57ce\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Grand_Turk\",\"spellName\":\"KEBOENCHENG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u79d1\u5e03\u591a\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Hovd\",\"spellName\":\"KEBUDUO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u79d1\u5c14\u591a\u74e6\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Argentina\\/Cordoba\",\"spellName\":\"KEERDUOWA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u79d1\u79d1\u65af\uff0c\u5370\u5ea6\",\"englishName\":\"Indian\\/Cocos\",\"spellName\":\"KEKESI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u514b\u62c9\u4f26\u4ee3\u514b\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Kralendijk\",\"spellName\":\"KELALUNDAIKE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u514b\u62c9\u65af\u8bfa\u4e9a\u5c14\u65af\u514b\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Krasnoyarsk\",\"spellName\":\"KELASINUOYAERSIKE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u79d1\u52d2\u5c14\u6e2f\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Coral_Harbour\",\"spellName\":\"KELEERGANG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u514b\u96f7\u65af\u987f\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Creston\",\"spellName\":\"KELEISIDUN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u67ef\u91cc\uff0c\u6fb3\u5927\u5229\u4e9a\",\"englishName\":\"Australia\\/Currie\",\"spellName\":\"KELI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u514b\u91cc\u65af\u9a6c\u65af\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Kiritimati\",\"spellName\":\"KELISIMASI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u79d1\u4f26\u5761\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Colombo\",\"spellName\":\"KELUNPO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u79d1\u6469\u7f57\uff0c\u5370\u5ea6\",\"englishName\":\"Indian\\/Comoro\",\"spellName\":\"KEMOLUO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u79d1\u7eb3\u514b\u91cc\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Conakry\",\"spellName\":\"KENAKELI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u79d1\u65af\u96f7\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Kosrae\",\"spellName\":\"KESILEI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u79d1\u5a01\u7279\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Kuwait\",\"spellName\":\"KEWEITE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u514b\u5b5c\u52d2\u5965\u5c14\u8fbe\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Qyzylorda\",\"spellName\":\"KEZILEAOERDA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5938\u8d3e\u6797\",\"englishName\":\"Kwajalein\",\"spellName\":\"KUAJIALIN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5938\u8d3e\u6797\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Kwajalein\",\"spellName\":\"KUAJIALIN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5e93\u62c9\u7d22\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Curacao\",\"spellName\":\"KULASUO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5764\u7538\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Pontianak\",\"spellName\":\"KUNDIAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6606\u58eb\u5170\uff0c\u6fb3\u5927\u5229\u4e9a\",\"englishName\":\"Australia\\/Queensland\",\"spellName\":\"KUNSHILAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5e93\u4e9a\u5df4\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Cuiaba\",\"spellName\":\"KUYABA\"}," +
                "{\"id\":\"true\",\"chineseName\":\"L\",\"englishName\":\"L\",\"spellName\":\"L\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u62c9\u5df4\u65af\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/La_Paz\",\"spellName\":\"LABASI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u62c9\u5404\u65af\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Lagos\",\"spellName\":\"LAGESI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u62c9\u91cc\u5965\u54c8\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Argentina\\/La_Rioja\",\"spellName\":\"LALIAOHA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u62c9\u7f57\u6c64\u52a0\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Rarotonga\",\"spellName\":\"LALUOTANGJIA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6717\u4f0a\u5c14\u57ce\uff0c\u5317\u6781\",\"englishName\":\"Arctic\\/Longyearbyen\",\"spellName\":\"LANGYIERCHENG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5170\u91d1\u56e0\u83b1\u7279\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Rankin_Inlet\",\"spellName\":\"LANJINYINLAITE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u96f7\u514b\u96c5\u672a\u514b\uff0c\u5927\u897f\u6d0b\",\"englishName\":\"Atlantic\\/Reykjavik\",\"spellName\":\"LEIKEYAWEIKE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u96f7\u5c3c\u91cc\u5f17\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Rainy_River\",\"spellName\":\"LEINILIFU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u96f7\u7d22\u5362\u7279\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Resolute\",\"spellName\":\"LEISUOLUTE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7d2f\u897f\u8153\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Recife\",\"spellName\":\"LEIXIFEI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u91cc\u5965\u5e03\u6717\u5e93\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Rio_Branco\",\"spellName\":\"LIAOBULANGKU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u91cc\u5965\u52a0\u8036\u6208\u65af\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Argentina\\/Rio_Gallegos\",\"spellName\":\"LIAOJIAYEGESI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5229\u6bd4\u4e9a\",\"englishName\":\"Libya\",\"spellName\":\"LIBIYA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5229\u4f2f\u7ef4\u5c14\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Libreville\",\"spellName\":\"LIBOWEIER\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u91cc\u52a0\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Riga\",\"spellName\":\"LIJIA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u91cc\u8d3e\u7eb3\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Regina\",\"spellName\":\"LIJIANA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5229\u9a6c\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Lima\",\"spellName\":\"LIMA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6797\u5fb7\u66fc\uff0c\u6fb3\u5927\u5229\u4e9a\",\"englishName\":\"Australia\\/Lindeman\",\"spellName\":\"LINDEMAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u91cc\u65af\u672c\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Lisbon\",\"spellName\":\"LISIBEN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7559\u5c3c\u6c6a\uff0c\u5370\u5ea6\",\"englishName\":\"Indian\\/Reunion\",\"spellName\":\"LIUNIWANG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u91cc\u74e6\u8fbe\u7ef4\u4e9a\u6d77\u519b\u51c6\u5c06\u57ce\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Argentina\\/ComodRivadavia\",\"spellName\":\"LIWADAWEIYAHAIJUNZHUNJIANGCHENG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5229\u96c5\u5f97\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Riyadh\",\"spellName\":\"LIYADE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5362\u672c\u5df4\u5e0c\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Lubumbashi\",\"spellName\":\"LUBENBAXI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5362\u5e03\u5c14\u96c5\u90a3\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Ljubljana\",\"spellName\":\"LUBUERYANEI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8def\u5fb7\uff0c\u5357\u6781\u6d32\",\"englishName\":\"Antarctica\\/Rothera\",\"spellName\":\"LUDE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4f26\u6566\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/London\",\"spellName\":\"LUNDUN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7f57\u5b89\u8fbe\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Luanda\",\"spellName\":\"LUOANDA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7f57\u9a6c\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Rome\",\"spellName\":\"LUOMA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6d1b\u7f8e\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Lome\",\"spellName\":\"LUOMEI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7f57\u8428\u91cc\u5965\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Rosario\",\"spellName\":\"LUOSALIAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6d1b\u6749\u77f6\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Los_Angeles\",\"spellName\":\"LUOSHANJI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5362\u8428\u5361\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Lusaka\",\"spellName\":\"LUSAKA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5362\u68ee\u5821\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Luxembourg\",\"spellName\":\"LUSENBAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8def\u6613\u65af\u7ef4\u5c14\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Louisville\",\"spellName\":\"LUYISIWEIER\"}," +
                "{\"id\":\"true\",\"chineseName\":\"M\",\"englishName\":\"M\",\"spellName\":\"M\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9a6c\u57c3\uff0c\u5370\u5ea6\",\"englishName\":\"Indian\\/Mahe\",\"spellName\":\"MAAI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9a6c\u5fb7\u62c9\uff0c\u5927\u897f\u6d0b\",\"englishName\":\"Atlantic\\/Madeira\",\"spellName\":\"MADELA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9a6c\u5fb7\u91cc\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Madrid\",\"spellName\":\"MADELI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9a6c\u6069\u5c9b\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Isle_of_Man\",\"spellName\":\"MAENDAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9a6c\u5c14\u4ee3\u592b\uff0c\u5370\u5ea6\",\"englishName\":\"Indian\\/Maldives\",\"spellName\":\"MAERDAIFU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9a6c\u8033\u4ed6\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Malta\",\"spellName\":\"MAERTA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9ea6\u683c\u7406\uff0c\u5357\u6781\u6d32\",\"englishName\":\"Antarctica\\/Macquarie\",\"spellName\":\"MAIGELI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9ea6\u514b\u9ed8\u591a\uff0c\u5357\u6781\u6d32\",\"englishName\":\"Antarctica\\/McMurdo\",\"spellName\":\"MAIKEMODUO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9a6c\u52a0\u4e39\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Magadan\",\"spellName\":\"MAJIADAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9a6c\u514b\u8428\u65af\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Marquesas\",\"spellName\":\"MAKESASI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9a6c\u62c9\u535a\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Malabo\",\"spellName\":\"MALABO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u739b\u4e3d\u6e2f\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Mariehamn\",\"spellName\":\"MALIGANG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9a6c\u91cc\u6208\u7279\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Marigot\",\"spellName\":\"MALIGETE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9a6c\u4f26\u6208\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Indiana\\/Marengo\",\"spellName\":\"MALUNGE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9a6c\u7459\u65af\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Manaus\",\"spellName\":\"MANAOSI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9a6c\u90a3\u74dc\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Managua\",\"spellName\":\"MANEIGUA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u66fc\u8c37\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Bangkok\",\"spellName\":\"MANGU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9a6c\u5c3c\u62c9\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Manila\",\"spellName\":\"MANILA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6bdb\u91cc\u6c42\u65af\uff0c\u5370\u5ea6\",\"englishName\":\"Indian\\/Mauritius\",\"spellName\":\"MAOLIQIUSI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9a6c\u666e\u6258\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Maputo\",\"spellName\":\"MAPUTUO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9a6c\u585e\u5362\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Maseru\",\"spellName\":\"MASAILU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9a6c\u585e\u7ea6\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Maceio\",\"spellName\":\"MASAIYUE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9a6c\u8428\u7279\u5170\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Mazatlan\",\"spellName\":\"MASATELAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9a6c\u65af\u5580\u7279\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Muscat\",\"spellName\":\"MASIKATE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9a6c\u5854\u83ab\u7f57\u65af\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Matamoros\",\"spellName\":\"MATAMOLUOSI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9a6c\u63d0\u5c3c\u514b\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Martinique\",\"spellName\":\"MATINIKE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9a6c\u7ea6\u7279\uff0c\u5370\u5ea6\",\"englishName\":\"Indian\\/Mayotte\",\"spellName\":\"MAYUETE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9a6c\u6731\u7f57\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Majuro\",\"spellName\":\"MAZHULUO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7f8e\u4e1c\u65f6\u95f4\",\"englishName\":\"EST\",\"spellName\":\"MEIDONGSHIJIAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6885\u91cc\u8fbe\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Merida\",\"spellName\":\"MEILIDA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6885\u8bfa\u7c73\u5c3c\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Menominee\",\"spellName\":\"MEINUOMINI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6885\u7279\u62c9\u5361\u7279\u62c9\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Metlakatla\",\"spellName\":\"MEITELAKATELA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7f8e\u6d32\u4e1c\u90e8\",\"englishName\":\"US\\/Eastern\",\"spellName\":\"MEIZHOUDONGBU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7f8e\u6d32\u4e2d\u90e8\",\"englishName\":\"US\\/Central\",\"spellName\":\"MEIZHOUZHONGBU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u95e8\u591a\u8428\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Mendoza\",\"spellName\":\"MENDUOSA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8499\u5f97\u7ef4\u7684\u4e9a\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Montevideo\",\"spellName\":\"MENGDEWEIDEYA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8499\u8482\u585e\u6d1b\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Kentucky\\/Monticello\",\"spellName\":\"MENGDISAILUO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8499\u514b\u987f\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Moncton\",\"spellName\":\"MENGKEDUN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8499\u7f57\u7ef4\u4e9a\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Monrovia\",\"spellName\":\"MENGLUOWEIYA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8499\u7279\u96f7\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Monterrey\",\"spellName\":\"MENGTELEI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8499\u7279\u5229\u5c14\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Montreal\",\"spellName\":\"MENGTELIER\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8499\u7279\u585e\u62c9\u7279\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Montserrat\",\"spellName\":\"MENGTESAILATE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5bc6\u514b\u9686\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Miquelon\",\"spellName\":\"MIKELONG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u660e\u65af\u514b\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Minsk\",\"spellName\":\"MINGSIKE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5bc6\u6b47\u6839\u5dde\",\"englishName\":\"US\\/Michigan\",\"spellName\":\"MIXIEGENZHOU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u58a8\u5c14\u672c\uff0c\u6fb3\u5927\u5229\u4e9a\",\"englishName\":\"Australia\\/Melbourne\",\"spellName\":\"MOERBEN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u83ab\u5c14\u5179\u6bd4\u6e2f\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Port_Moresby\",\"spellName\":\"MOERZIBIGANG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6469\u52a0\u8fea\u6c99\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Mogadishu\",\"spellName\":\"MOJIADISHA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6469\u7eb3\u54e5\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Monaco\",\"spellName\":\"MONAGE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u83ab\u68ee\uff0c\u5357\u6781\u6d32\",\"englishName\":\"Antarctica\\/Mawson\",\"spellName\":\"MOSEN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u83ab\u65af\u79d1\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Moscow\",\"spellName\":\"MOSIKE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u58a8\u897f\u54e5\",\"englishName\":\"Mexico\\/General\",\"spellName\":\"MOXIGE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u58a8\u897f\u54e5\u57ce\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Mexico_City\",\"spellName\":\"MOXIGECHENG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u59c6\u5df4\u5df4\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Mbabane\",\"spellName\":\"MUBABA\"}," +
                "{\"id\":\"true\",\"chineseName\":\"N\",\"englishName\":\"N\",\"spellName\":\"N\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7eb3\u5c14\u900a\u5821\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Fort_Nelson\",\"spellName\":\"NAERXUNBAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5357\u6781\uff0c\u5357\u6781\u6d32\",\"englishName\":\"Antarctica\\/South_Pole\",\"spellName\":\"NANJI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5357\u4e54\u6cbb\u4e9a\uff0c\u5927\u897f\u6d0b\",\"englishName\":\"Atlantic\\/South_Georgia\",\"spellName\":\"NANQIAOZHIYA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7459\u9c81\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Nauru\",\"spellName\":\"NAOLU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u62ff\u9a9a\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Nassau\",\"spellName\":\"NASAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7eb3\u74e6\u970d\",\"englishName\":\"Navajo\",\"spellName\":\"NAWAHUO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7eb3\u4e9a\u91cc\u7279\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Bahia_Banderas\",\"spellName\":\"NAYALITE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5185\u7f57\u6bd5\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Nairobi\",\"spellName\":\"NEILUOBI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5c3c\u79d1\u897f\u4e9a\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Nicosia\",\"spellName\":\"NIKEXIYA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5c3c\u79d1\u897f\u4e9a\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Nicosia\",\"spellName\":\"NIKEXIYA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5c3c\u76ae\u8d21\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Nipigon\",\"spellName\":\"NIPIGONG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7ebd\u57c3\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Niue\",\"spellName\":\"NIUAI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7ebd\u82ac\u5170\uff0c\u52a0\u62ff\u5927\",\"englishName\":\"Canada\\/Newfoundland\",\"spellName\":\"NIUFENLAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7ebd\u7ea6\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/New_York\",\"spellName\":\"NIUYUE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5c3c\u4e9a\u7f8e\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Niamey\",\"spellName\":\"NIYAMEI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u52aa\u7f8e\u963f\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Noumea\",\"spellName\":\"NUMEIA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8bfa\u798f\u514b\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Norfolk\",\"spellName\":\"NUOFUKE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8bfa\u514b\u65af\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Indiana\\/Knox\",\"spellName\":\"NUOKESI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8bfa\u7f57\u5c3c\u4e9a\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Noronha\",\"spellName\":\"NUOLUONIYA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8bfa\u59c6\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Nome\",\"spellName\":\"NUOMU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u52aa\u74e6\u514b\u8096\u7279\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Nouakchott\",\"spellName\":\"NUWAKEXIAOTE\"}," +
                "{\"id\":\"true\",\"chineseName\":\"O\",\"englishName\":\"O\",\"spellName\":\"O\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6b27\u6d32\u4e1c\u90e8\u65f6\u95f4\",\"englishName\":\"EET\",\"spellName\":\"OUZHOUDONGBUSHIJIAN\"}," +
                "{\"id\":\"true\",\"chineseName\":\"P\",\"englishName\":\"P\",\"spellName\":\"P\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5e15\u5c14\u9ed8\uff0c\u5357\u6781\u6d32\",\"englishName\":\"Antarctica\\/Palmer\",\"spellName\":\"PAERMO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5e15\u679c\u5e15\u679c\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Pago_Pago\",\"spellName\":\"PAGUOPAGUO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5e15\u62c9\u9a6c\u91cc\u535a\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Paramaribo\",\"spellName\":\"PALAMALIBO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5e15\u52b3\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Palau\",\"spellName\":\"PALAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5e9e\u7eb3\u5510\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Pangnirtung\",\"spellName\":\"PANGNATANG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5e73\u58e4\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Pyongyang\",\"spellName\":\"PINGRANG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u76ae\u7279\u51ef\u6069\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Pitcairn\",\"spellName\":\"PITEKAIEN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u73c0\u65af\uff0c\u6fb3\u5927\u5229\u4e9a\",\"englishName\":\"Australia\\/Perth\",\"spellName\":\"POSI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8461\u8404\u7259\",\"englishName\":\"Portugal\",\"spellName\":\"PUTAOYA\"}," +
                "{\"id\":\"true\",\"chineseName\":\"Q\",\"englishName\":\"Q\",\"spellName\":\"Q\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4e54\u5df4\u5c71\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Choibalsan\",\"spellName\":\"QIAOBASHAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5947\u74e6\u74e6\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Chihuahua\",\"spellName\":\"QIWAWA\"}," +
                "{\"id\":\"true\",\"chineseName\":\"R\",\"englishName\":\"R\",\"spellName\":\"R\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u65e5\u672c\",\"englishName\":\"Japan\",\"spellName\":\"RIBEN\"}," +
                "{\"id\":\"true\",\"chineseName\":\"S\",\"englishName\":\"S\",\"spellName\":\"S\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8428\u5c14\u5854\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Argentina\\/Salta\",\"spellName\":\"SAERTA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8428\u5c14\u74e6\u591a\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/El_Salvador\",\"spellName\":\"SAERWADUO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8428\u683c\u52d2\u5e03\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Zagreb\",\"spellName\":\"SAGELEBU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8428\u54c8\u6797\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Sakhalin\",\"spellName\":\"SAHALIN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u585e\u73ed\u5c9b\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Saipan\",\"spellName\":\"SAIBANDAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8428\u62c9\u70ed\u7a9d\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Sarajevo\",\"spellName\":\"SALAREWO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8428\u62c9\u6258\u592b\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Saratov\",\"spellName\":\"SALATUOFU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6492\u9a6c\u5c14\u7f55\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Samarkand\",\"spellName\":\"SAMAERHAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8428\u9a6c\u62c9\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Samara\",\"spellName\":\"SAMALA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8428\u6469\u4e9a\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Samoa\",\"spellName\":\"SAMOYA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8428\u6469\u4e9a\uff0c\u7f8e\u6d32\",\"englishName\":\"US\\/Samoa\",\"spellName\":\"SAMOYA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6851\u5fb7\u8d1d\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Thunder_Bay\",\"spellName\":\"SANGDEBEI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8428\u65af\u5580\u5f7b\u6e29\uff0c\u52a0\u62ff\u5927\",\"englishName\":\"Canada\\/Saskatchewan\",\"spellName\":\"SASIKACHEWEN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5317\u4eac\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Shanghai\",\"spellName\":\"SHANGHAI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5723\u4fdd\u7f57\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Sao_Paulo\",\"spellName\":\"SHENGBAOLUO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5723\u5df4\u6cf0\u52d2\u7c73\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/St_Barthelemy\",\"spellName\":\"SHENGBATAILEMI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5723\u8bde\u5c9b\uff0c\u5370\u5ea6\",\"englishName\":\"Indian\\/Christmas\",\"spellName\":\"SHENGDANDAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5723\u5730\u4e9a\u54e5\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Santiago\",\"spellName\":\"SHENGDIYAGE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5723\u591a\u7f8e\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Sao_Tome\",\"spellName\":\"SHENGDUOMEI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5723\u591a\u660e\u5404\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Santo_Domingo\",\"spellName\":\"SHENGDUOMINGGE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5723\u8d6b\u52d2\u62ff\u5c9b\uff0c\u5927\u897f\u6d0b\",\"englishName\":\"Atlantic\\/St_Helena\",\"spellName\":\"SHENGHELENADAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5723\u80e1\u5b89\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Argentina\\/San_Juan\",\"spellName\":\"SHENGHUAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5723\u57fa\u8328\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/St_Kitts\",\"spellName\":\"SHENGJICI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5723\u5362\u897f\u4e9a\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/St_Lucia\",\"spellName\":\"SHENGLUXIYA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5723\u8def\u6613\u65af\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Argentina\\/San_Luis\",\"spellName\":\"SHENGLUYISI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5723\u9a6c\u529b\u8bfa\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/San_Marino\",\"spellName\":\"SHENGMALINUO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5723\u5854\u4f26\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Santarem\",\"spellName\":\"SHENGTALUN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5723\u6258\u9a6c\u65af\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/St_Thomas\",\"spellName\":\"SHENGTUOMASI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5723\u6587\u68ee\u7279\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/St_Vincent\",\"spellName\":\"SHENGWENSENTE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5723\u7ea6\u7ff0\u65af\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/St_Johns\",\"spellName\":\"SHENGYUEHANSI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4e16\u754c\u6807\u51c6\u65f6\u95f4\",\"englishName\":\"UTC\",\"spellName\":\"SHIJIEBIAOZHUNSHIJIAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u65af\u5fb7\u54e5\u5c14\u6469\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Stockholm\",\"spellName\":\"SIDEGEERMO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u65af\u79d1\u666e\u91cc\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Skopje\",\"spellName\":\"SIKEPULI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u65af\u79d1\u65af\u6bd4\u677e\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Scoresbysund\",\"spellName\":\"SIKESIBISONG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u65af\u5854\u514b\",\"englishName\":\"US\\/Indiana-Starke\",\"spellName\":\"SITAKE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u65af\u5766\u5229\uff0c\u5927\u897f\u6d0b\",\"englishName\":\"Atlantic\\/Stanley\",\"spellName\":\"SITANLI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u65af\u5a01\u592b\u7279\u5361\u4f26\u7279\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Swift_Current\",\"spellName\":\"SIWEIFUTEKALUNTE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u82cf\u9ece\u4e16\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Zurich\",\"spellName\":\"SULISHI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7d22\u975e\u4e9a\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Sofia\",\"spellName\":\"SUOFEIYA\"}," +
                "{\"id\":\"true\",\"chineseName\":\"T\",\"englishName\":\"T\",\"spellName\":\"T\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u53f0\u5317\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Taipei\",\"spellName\":\"TAIBEI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u592a\u5e73\u6d0b\uff0c\u7f8e\u6d32\",\"englishName\":\"US\\/Pacific\",\"spellName\":\"TAIPINGYANG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u592a\u5b50\u6e2f\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Port-au-Prince\",\"spellName\":\"TAIZIGANG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5854\u62c9\u74e6\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Tarawa\",\"spellName\":\"TALAWA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5854\u6797\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Tallinn\",\"spellName\":\"TALIN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5854\u90a3\u90a3\u5229\u4f5b\uff0c\u5370\u5ea6\",\"englishName\":\"Indian\\/Antananarivo\",\"spellName\":\"TANEINEILIFO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6c64\u52a0\u5854\u5e03\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Tongatapu\",\"spellName\":\"TANGJIATABU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5854\u4ec0\u5e72\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Tashkent\",\"spellName\":\"TASHENGAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5854\u65af\u9a6c\u5c3c\u4e9a\u5dde\uff0c\u6fb3\u5927\u5229\u4e9a\",\"englishName\":\"Australia\\/Tasmania\",\"spellName\":\"TASIMANIYAZHOU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5854\u5e0c\u63d0\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Tahiti\",\"spellName\":\"TAXITI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7279\u5c14\u57ce\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Indiana\\/Tell_City\",\"spellName\":\"TEERCHENG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7279\u53e4\u897f\u52a0\u5c14\u5df4\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Tegucigalpa\",\"spellName\":\"TEGUXIJIAERBA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7279\u62c9\u7ef4\u592b\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Tel_Aviv\",\"spellName\":\"TELAWEIFU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7279\u9c81\u514b\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Chuuk\",\"spellName\":\"TELUKE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5ef7\u5df4\u514b\u56fe\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Timbuktu\",\"spellName\":\"TINGBAKETU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5ef7\u5e03\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Thimbu\",\"spellName\":\"TINGBU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u571f\u8033\u5176\",\"englishName\":\"Turkey\",\"spellName\":\"TUERQI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u56fe\u5e93\u66fc\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Argentina\\/Tucuman\",\"spellName\":\"TUKUMAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u56fe\u52d2\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Thule\",\"spellName\":\"TULE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7a81\u5c3c\u65af\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Tunis\",\"spellName\":\"TUNISI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6258\u5c14\u6258\u62c9\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Tortola\",\"spellName\":\"TUOERTUOLA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6258\u6728\u65af\u514b\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Tomsk\",\"spellName\":\"TUOMUSIKE\"}," +
                "{\"id\":\"true\",\"chineseName\":\"W\",\"englishName\":\"W\",\"spellName\":\"W\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u74e6\u675c\u5179\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Vaduz\",\"spellName\":\"WADUZI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u74e6\u52a0\u675c\u53e4\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Ouagadougou\",\"spellName\":\"WAJIADUGU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u671b\u52a0\u9521\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Makassar\",\"spellName\":\"WANGJIAXI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4e07\u8c61\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Vientiane\",\"spellName\":\"WANXIANG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5371\u5730\u9a6c\u62c9\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Guatemala\",\"spellName\":\"WEIDIMALA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7ef4\u591a\u5229\u4e9a\uff0c\u6fb3\u5927\u5229\u4e9a\",\"englishName\":\"Australia\\/Victoria\",\"spellName\":\"WEIDUOLIYA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u97e6\u6069\u5821\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Fort_Wayne\",\"spellName\":\"WEIENBAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7ef4\u5c14\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Bougainville\",\"spellName\":\"WEIER\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7ef4\u5c14\u4eac\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Virgin\",\"spellName\":\"WEIERJING\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7ef4\u5c14\u7ebd\u65af\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Vilnius\",\"spellName\":\"WEIERNIUSI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5a01\u514b\u5c9b\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Wake\",\"spellName\":\"WEIKEDAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5a01\u7eb3\u9a6c\u514b\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Indiana\\/Winamac\",\"spellName\":\"WEINAMAKE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u97e6\u97e6\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Indiana\\/Vevay\",\"spellName\":\"WEIWEI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7ef4\u4e5f\u7eb3\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Vienna\",\"spellName\":\"WEIYENA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6e29\u5f97\u548c\u514b\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Windhoek\",\"spellName\":\"WENDEHEKE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6e29\u54e5\u534e\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Vancouver\",\"spellName\":\"WENGEHUA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6587\u83b1\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Brunei\",\"spellName\":\"WENLAI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6e29\u5c3c\u4f2f\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Winnipeg\",\"spellName\":\"WENNIBO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6587\u68ee\u65af\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Indiana\\/Vincennes\",\"spellName\":\"WENSENSI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6c83\u5229\u65af\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Wallis\",\"spellName\":\"WOLISI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6c83\u65af\u6258\u514b\uff0c\u5357\u6781\u6d32\",\"englishName\":\"Antarctica\\/Vostok\",\"spellName\":\"WOSITUOKE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4e4c\u62c9\u5c14\u65af\u514b\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Oral\",\"spellName\":\"WULAERSIKE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4e4c\u5170\u5df4\u6258\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Ulaanbaatar\",\"spellName\":\"WULANBATUO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4e4c\u91cc\u626c\u8bfa\u592b\u65af\u514b\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Ulyanovsk\",\"spellName\":\"WULIYANGNUOFUSIKE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4e4c\u9c81\u6728\u9f50\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Urumqi\",\"spellName\":\"WULUMUQI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4e4c\u65e5\u54e5\u7f57\u5fb7\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Uzhgorod\",\"spellName\":\"WURIGELUODE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4e4c\u65af\u6000\u4e9a\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Argentina\\/Ushuaia\",\"spellName\":\"WUSIHUAIYA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4e4c\u65af\u5b63\u632a\u62c9\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Ust-Nera\",\"spellName\":\"WUSIJINUOLA\"}," +
                "{\"id\":\"true\",\"chineseName\":\"X\",\"englishName\":\"X\",\"spellName\":\"X\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4e0b\u52a0\u5229\u798f\u5c3c\u4e9a\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Santa_Isabel\",\"spellName\":\"XIAJIALIFUNIYA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9999\u6e2f\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Hong_Kong\",\"spellName\":\"XIANGGANG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u590f\u5a01\u5937\uff0c\u7f8e\u6d32\",\"englishName\":\"US\\/Hawaii\",\"spellName\":\"XIAWEIYI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u897f\u73ed\u7259\u6e2f\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Port_of_Spain\",\"spellName\":\"XIBANYAGANG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5e0c\u4f2f\u4f26\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Hebron\",\"spellName\":\"XIBOLUN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8f9b\u83f2\u7f57\u6ce2\u5c14\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Simferopol\",\"spellName\":\"XINFEILUOBOER\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6089\u5c3c\uff0c\u6fb3\u5927\u5229\u4e9a\",\"englishName\":\"Australia\\/Sydney\",\"spellName\":\"XINI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u65b0\u52a0\u5761\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Singapore\",\"spellName\":\"XINJIAPO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u65b0\u5e93\u5179\u6d85\u8328\u514b\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Novokuznetsk\",\"spellName\":\"XINKUZINIECIKE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u65b0\u5357\u5a01\u5c14\u58eb\u5dde\uff0c\u6fb3\u5927\u5229\u4e9a\",\"englishName\":\"Australia\\/NSW\",\"spellName\":\"XINNANWEIERSHIZHOU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u65b0\u585e\u52d2\u59c6\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/North_Dakota\\/New_Salem\",\"spellName\":\"XINSAILEMU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u65b0\u897f\u4f2f\u5229\u4e9a\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Novosibirsk\",\"spellName\":\"XINXIBOLIYA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u65b0\u6cfd\u897f\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Jersey\",\"spellName\":\"XINZEXI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5e0c\u666e\u7f57\u514b\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Shiprock\",\"spellName\":\"XIPULUOKE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u9521\u7279\u5361\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Sitka\",\"spellName\":\"XITEKA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4f11\u8fbe\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Ceuta\",\"spellName\":\"XIUDA\"}," +
                "{\"id\":\"true\",\"chineseName\":\"Y\",\"englishName\":\"Y\",\"spellName\":\"Y\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4e9a\u7684\u65af\u4e9a\u8d1d\u5df4\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Addis_Ababa\",\"spellName\":\"YADESIYABEIBA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u96c5\u5178\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Athens\",\"spellName\":\"YADIAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4e9a\u4e01\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Aden\",\"spellName\":\"YADING\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u96c5\u52a0\u8fbe\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Jakarta\",\"spellName\":\"YAJIADA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u96c5\u5e93\u8328\u514b\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Yakutsk\",\"spellName\":\"YAKUCIKE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4e9a\u5e93\u5854\u7279\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Yakutat\",\"spellName\":\"YAKUTATE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4e9a\u5229\u6851\u90a3\uff0c\u7f8e\u6d32\",\"englishName\":\"US\\/Arizona\",\"spellName\":\"YALISANGNEI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7259\u4e70\u52a0\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Jamaica\",\"spellName\":\"YAMAIJIA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4ef0\u5149\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Yangon\",\"spellName\":\"YANGGUANG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u626c\u79d1\u7ef4\u7eb3\uff0c\u6fb3\u5927\u5229\u4e9a\",\"englishName\":\"Australia\\/Yancowinna\",\"spellName\":\"YANGKEWEINA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u626c\u9a6c\u5ef6\u5c9b\uff0c\u5927\u897f\u6d0b\",\"englishName\":\"Atlantic\\/Jan_Mayen\",\"spellName\":\"YANGMAYANDAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4e9a\u677e\u68ee\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Asuncion\",\"spellName\":\"YASONGSEN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4e9a\u901f\u5c14\u7fa4\u5c9b\uff0c\u5927\u897f\u6d0b\",\"englishName\":\"Atlantic\\/Azores\",\"spellName\":\"YASUERQUNDAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u53f6\u5361\u6377\u7433\u5821\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Yekaterinburg\",\"spellName\":\"YEKAJIELINBAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8036\u6d1b\u5948\u592b\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Yellowknife\",\"spellName\":\"YELUONAIFU\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u8036\u8def\u6492\u51b7\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Jerusalem\",\"spellName\":\"YELUSALENG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4f0a\u5c14\u5e93\u8328\u514b\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Irkutsk\",\"spellName\":\"YIERKUCIKE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4f0a\u5361\u5362\u4f0a\u7279\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Iqaluit\",\"spellName\":\"YIKALUYITE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4f0a\u6717\",\"englishName\":\"Iran\",\"spellName\":\"YILANG\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5370\u7b2c\u5b89\u7eb3\u6ce2\u5229\u65af\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Indiana\\/Indianapolis\",\"spellName\":\"YINDIANNABOLISI\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u82f1\u56fd - \u7231\u5c14\u5170\",\"englishName\":\"GB-Eire\",\"spellName\":\"YINGGUOAIERLAN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4f0a\u52aa\u7ef4\u514b\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Inuvik\",\"spellName\":\"YINUWEIKE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4ee5\u8272\u5217\",\"englishName\":\"Israel\",\"spellName\":\"YISELIE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4f0a\u65af\u5766\u5e03\u5c14\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Istanbul\",\"spellName\":\"YISITANBUER\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u5c24\u514b\u62c9\uff0c\u6fb3\u5927\u5229\u4e9a\",\"englishName\":\"Australia\\/Eucla\",\"spellName\":\"YOUKELA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7ea6\u7ff0\u5185\u65af\u5821\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Johannesburg\",\"spellName\":\"YUEHANNEISIBAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7ea6\u7ff0\u65af\u987f\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Johnston\",\"spellName\":\"YUEHANSIDUN\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u80b2\u7a7a\uff0c\u52a0\u62ff\u5927\",\"englishName\":\"Canada\\/Yukon\",\"spellName\":\"YUKONG\"}," +
                "{\"id\":\"true\",\"chineseName\":\"Z\",\"englishName\":\"Z\",\"spellName\":\"Z\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u624e\u6ce2\u7f57\u70ed\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Zaporozhye\",\"spellName\":\"ZHABOLUORE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u76f4\u5e03\u7f57\u9640\uff0c\u6b27\u6d32\",\"englishName\":\"Europe\\/Gibraltar\",\"spellName\":\"ZHIBULUOTUO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u829d\u52a0\u54e5\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Chicago\",\"spellName\":\"ZHIJIAGE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4e2d\u56fd\",\"englishName\":\"PRC\",\"spellName\":\"ZHONGGUO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4e2d\u79d1\u96f7\u59c6\u65af\u514b\uff0c\u4e9a\u6d32\",\"englishName\":\"Asia\\/Srednekolymsk\",\"spellName\":\"ZHONGKELEIMUSIKE\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u4e2d\u9014\u5c9b\uff0c\u592a\u5e73\u6d0b\",\"englishName\":\"Pacific\\/Midway\",\"spellName\":\"ZHONGTUDAO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6731\u5df4\uff0c\u975e\u6d32\",\"englishName\":\"Africa\\/Juba\",\"spellName\":\"ZHUBA\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u6731\u8bfa\uff0c\u7f8e\u6d32\",\"englishName\":\"America\\/Juneau\",\"spellName\":\"ZHUNUO\"}," +
                "{\"id\":\"false\",\"chineseName\":\"\u7956\u9c81\",\"englishName\":\"Zulu\",\"spellName\":\"ZULU\"}]";

        // Parses the whole literal in one step. A parse failure leaves jsonArray null instead of
        // returning a partial array.
        try {
            jsonArray = new JSONArray(json);
        } catch (JSONException e) {
            // On a parse failure, the stack trace is printed and the exception is not rethrown, so
            // callers receive null rather than an exception.
            e.printStackTrace();
        }
        // Either a fully parsed array or null; there is no partial result.
        return jsonArray;
    }

    /**
     * BaseActivity hook that supplies the layout for this screen. Every view id looked up in
     * onViewInitialized must exist in the layout returned here.
     */
    @Override
    public int provideContentView() {
        // Layout resource holding the main list, the bubble scroller, the four clickable controls
        // and the mirror layer with its editor and list.
        return R.layout.activity_universal_search;
    }

    /**
     * BaseActivity hook left empty. All data for this screen comes from the embedded JSON, which
     * onViewInitialized loads, so there is nothing to request.
     */
    @Override
    public void performDataRequest() {


    }

    /**
     * BaseActivity hook where data loading and all wiring happen. Its steps depend on order: the
     * two collections must exist before loadZones fills them, and the main list's adapter is
     * created only after allZones is filled.
     */
    @Override
    public void onViewInitialized() {
        // Created here, before loadZones runs, because loadZones adds into this list without
        // creating it.
        allZones = new ArrayList<>();
        // Created before loadZones for the same reason: header positions are put into this map
        // while the rows are parsed.
        letterIndex = new HashMap<>();
        // Fills allZones and letterIndex from the JSON. Calling this a second time would append a
        // second copy of every row, because nothing clears allZones first.
        loadZones();
        // Back control of the main screen. Its onClick case closes the activity without setting a
        // result.
        findViewById(R.id.universal_search_return).setOnClickListener(this);
        // This control and universal_search_search_1 on the next line run the same onClick case:
        // both open the mirror layer and raise the keyboard.
        findViewById(R.id.universal_search_search).setOnClickListener(this);
        findViewById(R.id.universal_search_search_1).setOnClickListener(this);
        // universal_search_search_press only hides the keyboard. It leaves the mirror layer and
        // its results as they are.
        findViewById(R.id.universal_search_search_press).setOnClickListener(this);
        /**
         * setup mirror layer
         */
        mirrorLayout = findViewById(R.id.universal_search_mirror);
        // The mirror layer's back control, handled in onClick by the
        // universal_search_mirror_return case.
        mirrorReturn = findViewById(R.id.universal_search_mirror_return);
        // The query field. Its text drives afterTextChanged.
        mirrorEditor = findViewById(R.id.universal_search_mirror_editor);
        // The mirror result list. Its taps are handled by the universal_search_mirror_list_view
        // case of onItemClick.
        mirrorListView = findViewById(R.id.universal_search_mirror_list_view);
        // Created here, before the adapter that wraps it, so the adapter and afterTextChanged work
        // on the same list object.
        mirrorResults = new ArrayList<>();
        // MirrorAdapter is handed the mirrorResults list, which afterTextChanged later clears and
        // refills in place before calling notifyDataSetChanged on this adapter.
        mirrorAdapter = new MirrorAdapter(this, mirrorResults);
        // The mirror list starts empty, since mirrorResults is empty until the first non-empty
        // query.
        mirrorListView.setAdapter(mirrorAdapter);
        mirrorReturn.setOnClickListener(this);
        // The same item-click listener serves both lists; onItemClick tells them apart by parent
        // id.
        mirrorListView.setOnItemClickListener(this);
        // Registers the text watcher. Only afterTextChanged does any work; the other two
        // TextWatcher methods are empty.
        mirrorEditor.addTextChangedListener(this);
        listView = findViewById(R.id.universal_search_list_view);
        // Scroller beside the main list. Its callbacks are wired on the next line.
        bubbleScroller = findViewById(R.id.bubble_scroller);
        // Makes this activity receive onScrolled while dragging and onSnapped when the scroller
        // settles. Both map a letter index to a header position.
        bubbleScroller.setScrollerListener(this);
        // SearchResultAdapter is given allZones after loadZones has filled it. Because of that,
        // list positions line up with allZones indexes and with the values stored in letterIndex.
        listView.setAdapter(new SearchResultAdapter(this, allZones));
        // Main-list taps go to onItemClick, which returns the tapped row to the caller. That
        // includes header rows, which return their letter as both extras.
        listView.setOnItemClickListener(this);
        // Main-list scrolling goes to onScroll, which keeps the bubble scroller's letter in step
        // with the first visible row.
        listView.setOnScrollListener(this);
    }


    /**
     * Turns each JSON row into a FlaggedTextHolder: isHeader from "id", the three names from the
     * keys of the same names. Rows go into allZones in JSON order. Header rows are
     * kept in the list and also indexed by letter in letterIndex.
     */
    public void loadZones() {
        // Parsing is wrapped in a single try. If one row fails, every row after it is skipped, and
        // the rows before it stay in allZones.
        try {
            // Gets a freshly parsed copy of the embedded table. It is the same data
            // lookupChineseName uses, parsed again.
            JSONArray jsonArray = loadZoneJson();
            // Row count read once; the loop visits every row in order.
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                // A new holder for each row, so no two list entries share an object.
                FlaggedTextHolder holder = new FlaggedTextHolder();
                JSONObject area = (JSONObject) jsonArray.get(i);
                // JSONObject.getBoolean accepts the strings "true" and "false", which is how the
                // quoted id values in the literal become a boolean. Any other id value would throw
                // a JSONException and end the loop.
                holder.isHeader = area.getBoolean("id");
                // The cast works because every chineseName in the literal is a JSON string. This
                // is the field afterTextChanged searches and the one returned as "address".
                holder.chineseName = (String) area.get("chineseName");
                // The slash-separated zone id, such as "Europe/Berlin". onItemClick returns it as
                // "timezone".
                holder.englishName = (String) area.get("englishName");
                // For header rows this is the single capital letter that becomes the letterIndex
                // key. For zone rows, onScroll uses its first character to choose the scroller
                // letter.
                holder.spellName = (String) area.get("spellName");
                // Every row is appended, headers included, so the row at loop index i lands at
                // position i of allZones. That equality is what lets the next lines store i as a
                // list position.
                allZones.add(holder);
                if (holder.isHeader) {
                    // Stores the header's list position under its letter. For example, the "A"
                    // header is row 0 and the "B" header is row 46, so letterIndex holds A→0 and
                    // B→46. setSelection later uses these positions to put a header at the top of
                    // the list.
                    letterIndex.put(holder.spellName, i);
                }
            }
        } catch (JSONException e) {
            // Prints the stack trace instead of rethrowing. The screen then shows whatever rows
            // were parsed before the failure.
            e.printStackTrace();
        }
    }

    /**
     * The list calls this as it scrolls. It lights the scroller letter that belongs to the first
     * visible row, whether that row is a header or a zone.
     */
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Turns the first visible row's spellName initial into a scroller index by subtracting
        // 'A'. For example, "DAKA" gives 'D' - 'A' = 3, and so does the "D" header itself. This
        // relies on every spellName starting with a capital A–Z, which keeps the index within
        // 0–25. It also relies on firstVisibleItem being a valid index into allZones.
        bubbleScroller.setCurrentIndex(allZones.get(firstVisibleItem).spellName.charAt(0) - 'A');
    }

    /**
     * Scroll state changes need no handling; only the position reported to onScroll matters.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        /** Explicitly does nothing */
    }

    /**
     * Called while the user drags the scroller. index picks a letter from letters, which is then
     * looked up in letterIndex to find a list position.
     */
    @Override
    public void onScrolled(float delta, int index) {
        // Maps the scroller index to a letter and then to a header position. For example, index 1
        // gives "B", which gives 46. index must be in 0–25, or reading letters throws
        // ArrayIndexOutOfBoundsException.
        Integer itemIndex = letterIndex.get(letters[index]);
        // Letters with no header row in the JSON (I, U and V) have no entry in letterIndex.
        // Dragging onto them leaves the list where it is.
        if (itemIndex != null) {
            // Puts the header row at the top of the list. If onScroll then runs, it computes the
            // same index, because that header's spellName is exactly the letter chosen.
            listView.setSelection(itemIndex);
        }
    }

    /**
     * Called when the scroller settles on a letter. It does the same lookup as onScrolled, so the
     * list ends on the header of the letter the scroller stopped at.
     */
    @Override
    public void onSnapped(int index) {
        // Same mapping as in onScrolled. For example, index 25 gives "Z", which gives the position
        // of the "Z" header row.
        Integer itemIndex = letterIndex.get(letters[index]);
        // Skips the jump for I, U and V, which have no header row.
        if (itemIndex != null) {
            listView.setSelection(itemIndex);
        }
    }

    // 显示匹配时区
    @Override
    public void afterTextChanged(Editable s) {
        // Empties the previous results first, so each edit shows only matches for the current
        // text. This also means clearing the field leaves no stale rows behind.
        mirrorResults.clear();
        // Reads the full current text. Working from the whole Editable is why beforeTextChanged
        // and onTextChanged can stay empty.
        String str = s.toString();
        // An empty query skips the scan and leaves the list empty. This is the path taken when the
        // mirror back control calls setText("").
        if (!str.equals("")) {
            // Scans every row of allZones on each edit, so the cost grows with the length of the
            // table rather than with the number of matches.
            for (FlaggedTextHolder holder : allZones) {
                // Only chineseName is searched, and the match is a case-sensitive substring
                // test, so spellName and englishName never match. Header rows have a single
                // capital letter as chineseName. The only query that could match one is that same
                // letter, and the !str.matches("[A-Z]") test rejects any query that is exactly one
                // capital letter. A lowercase letter never equals the capital. So header rows
                // never show up in the mirror list; typing "B" gives no results rather than the
                // "B" header.
                if (holder.chineseName.contains(str) && !str.matches("[A-Z]")) {
                    // Matches are appended in allZones order, so the mirror list keeps the same
                    // grouping and ordering as the main list.
                    mirrorResults.add(holder);
                }
            }
        }
        // Runs even when nothing matched or the query was empty, so the adapter is told that the
        // list went empty and clears what it showed.
        mirrorAdapter.notifyDataSetChanged();
    }

    /**
     * Left empty; the filter runs only once the edit is complete, in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Left empty for the same reason: afterTextChanged reads the whole text and handles
     * everything.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Click handler for the four controls wired in onViewInitialized. Each case gets its own
     * InputMethodManager from the system service when it needs one.
     */
    @Override
    public void onClick(View v) {
        InputMethodManager imm;
        switch (v.getId()) {
            // Back from the main screen. finish() runs without setResult, so unless a result was
            // set earlier, the caller receives the platform default result, RESULT_CANCELED, with
            // no data.
            case R.id.universal_search_return:
                this.finish();
                break;
            // Leaves the mirror layer. The steps run in this order: hide the keyboard using the
            // editor's window token, hide the layer, then clear the query.
            case R.id.universal_search_mirror_return:
                imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mirrorEditor.getWindowToken(), 0);
                mirrorLayout.setVisibility(View.GONE);
                // Clearing the text fires afterTextChanged with an empty string. That empties
                // mirrorResults and notifies the adapter, so reopening the layer starts with an
                // empty list.
                mirrorEditor.setText("");
                break;
            // Opens the mirror layer over the main list. The editor is focused before
            // showSoftInput is called, because the keyboard is raised for the view that is passed
            // in and that view should hold focus.
            case R.id.universal_search_search:
                mirrorLayout.setVisibility(View.VISIBLE);
                mirrorEditor.requestFocus();
                imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED asks for the keyboard even without an explicit touch on the field,
                // since the user tapped a different control to get here.
                imm.showSoftInput(mirrorEditor, InputMethodManager.SHOW_FORCED);
                break;
            // Runs exactly the same steps as the universal_search_search case above; both ids open
            // the mirror layer.
            case R.id.universal_search_search_1:
                mirrorLayout.setVisibility(View.VISIBLE);
                mirrorEditor.requestFocus();
                imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mirrorEditor, InputMethodManager.SHOW_FORCED);
                break;
            // Only hides the keyboard, using the editor's window token. The layer stays visible
            // and the current results remain on screen.
            case R.id.universal_search_search_press:
                imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(this.mirrorEditor.getWindowToken(), 0);
                break;
            // Views without a case here get no action.
            default:
                /** Explicitly does nothing */
                break;
        }
    }

    /**
     * Adds nothing beyond calling super. View setup and data loading happen in onViewInitialized.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

    }

    /**
     * Handles taps on both lists. Either way, the tapped row goes back to the caller under the
     * same two extra keys with the same result code.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Switches on the id of the list that was tapped, since this activity listens to both the
        // main list and the mirror list.
        switch (parent.getId()) {
            // Main-list taps can land on header rows too. In that case both "address" and
            // "timezone" carry that header's single letter.
            case R.id.universal_search_list_view:
                Intent intent1 = new Intent();
                // "address" gets the row's chineseName. The item is fetched through the tapped
                // list's adapter and cast to FlaggedTextHolder.
                intent1.putExtra("address", ((FlaggedTextHolder) parent.getAdapter().getItem(position)).chineseName);
                // "timezone" gets the row's englishName, the slash-separated zone id such as
                // "Asia/Tokyo".
                intent1.putExtra("timezone", ((FlaggedTextHolder) parent.getAdapter().getItem(position)).englishName);
                // Result code 9909. The calling screen has to check for this value, not RESULT_OK,
                // to pick up the extras.
                setResult(9909, intent1);
                // Closes the screen once the result is set, delivering the result to the caller.
                finish();
                break;
            // Mirror-list taps return the same two extras. Header rows never reach this list, as
            // the comment in afterTextChanged explains.
            case R.id.universal_search_mirror_list_view:
                Intent intent2 = new Intent();
                intent2.putExtra("address", ((FlaggedTextHolder) parent.getAdapter().getItem(position)).chineseName);
                intent2.putExtra("timezone", ((FlaggedTextHolder) parent.getAdapter().getItem(position)).englishName);
                // Same result code as for the main list, so the caller does not need to know which
                // list the choice came from.
                setResult(9909, intent2);
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The editor held focus while the user typed, so the keyboard is hidden before the
                // screen closes.
                imm.hideSoftInputFromWindow(mirrorEditor.getWindowToken(), 0);
                finish();
                break;
            // Any other parent id is ignored.
            default:
                /** Explicitly does nothing */
                break;
        }
    }
}
