/*
 * Converts an amount between three user-chosen currencies: the user taps a field, types on an
 * on-screen keypad, and the other two fields show the converted amounts. Four rates link the
 * fields, currency one to two and back and currency one to three and back, so conversions between
 * two and three pass through currency one. performDataRequest resets the rates and fetches each
 * pair on a background executor. dealResult then posts to a main-thread handler once both pairs
 * have reported, and the handler fills in the fields or shows a toast. The chosen currencies come
 * from MMKV storage with defaults, and a TaxCountrySelectEvent from the country picker replaces
 * one slot, saves it and refetches.
 */
package com.melvetro.scalculator.exchange

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melvetro.scalculator.CalApp
import com.melvetro.scalculator.R
import com.melvetro.scalculator.base.BaseActivity
import com.melvetro.scalculator.event.TaxCountrySelectEvent
import com.melvetro.scalculator.exchange.entity.CountryEntity
import com.melvetro.scalculator.exchange.entity.TaxEntity
import app.config.AppConfig
import app.executor.BackgroundExecutor
import app.util.CountryIconUtil
import app.util.GsonUtil
import app.util.MmkvUtil
import app.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.net.HttpURLConnection
import java.net.URL

/**
 * Once onViewInitialized has run, exactly one of cursor_1, cursor_2 and cursor_3 is visible. That
 * visible cursor is the only record of which field is being edited, and doInputNumber reads it
 * back through visibility checks.
 */
class TaxExchangeActivity: BaseActivity() {
    /**
     * Currency of field one, the base that both fetched pairs start from. It is parsed from
     * storage in onViewInitialized and replaced by onCountryChangeEvent.
     */
    private var oneCountry: CountryEntity? = null
    private var twoCountry: CountryEntity? = null
    private var threeCountry: CountryEntity? = null

    /**
     * Which slot (1, 2 or 3) the country picker was opened for. The flag clicks set it and
     * onCountryChangeEvent reads it; any other value, including the initial 0, updates slot three.
     */
    private var clickPos: Int = 0

    private fun onBackClick(view: View) {
        finish()
    }


    /**
     * Makes field one the input field. All three texts are cleared before the rate check, so while
     * any rate is still -1.0 a tap empties the fields but leaves the cursor where it was. The
     * hints then preview 100 units of currency one converted with the direct rates.
     */
    private fun onEdit1Click(view: View) {
        findViewById<TextView>(R.id.edit_1).text = ""
        findViewById<TextView>(R.id.edit_2).text = ""
        findViewById<TextView>(R.id.edit_3).text = ""

        if (isInValid()) {
            return
        }

        findViewById<ImageView>(R.id.cursor_1).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.cursor_2).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.cursor_3).visibility = View.INVISIBLE

        (findViewById<ImageView>(R.id.cursor_1).drawable as AnimationDrawable).start()
        (findViewById<ImageView>(R.id.cursor_2).drawable as AnimationDrawable).stop()
        (findViewById<ImageView>(R.id.cursor_3).drawable as AnimationDrawable).stop()

        findViewById<TextView>(R.id.edit_1).hint = "100"
        findViewById<TextView>(R.id.edit_2).hint = (oneTTwo * 100).toString()
        findViewById<TextView>(R.id.edit_3).hint = (oneTThree * 100).toString()
    }

    /**
     * Same as onEdit1Click for field two. Field three has no direct rate from currency two, so its
     * hint goes through currency one: with twoTOne 7.0 and oneTThree 0.11, 100 of currency two
     * hints 700.0 in field one and about 77 in field three.
     */
    private fun onEdit2Click(view: View) {
        findViewById<TextView>(R.id.edit_1).text = ""
        findViewById<TextView>(R.id.edit_2).text = ""
        findViewById<TextView>(R.id.edit_3).text = ""

        if (isInValid()) {
            return
        }

        findViewById<ImageView>(R.id.cursor_1).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.cursor_2).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.cursor_3).visibility = View.INVISIBLE

        (findViewById<ImageView>(R.id.cursor_1).drawable as AnimationDrawable).stop()
        (findViewById<ImageView>(R.id.cursor_2).drawable as AnimationDrawable).start()
        (findViewById<ImageView>(R.id.cursor_3).drawable as AnimationDrawable).stop()

        findViewById<TextView>(R.id.edit_1).hint = (twoTOne * 100).toString()
        findViewById<TextView>(R.id.edit_2).hint = "100"
        findViewById<TextView>(R.id.edit_3).hint = (twoTOne * oneTThree * 100).toString()
    }

    /**
     * Mirror of onEdit2Click for field three: field two's hint converts three to one with
     * threeTOne, then one to two with oneTTwo.
     */
    private fun onEdit3Click(view: View) {
        findViewById<TextView>(R.id.edit_1).text = ""
        findViewById<TextView>(R.id.edit_2).text = ""
        findViewById<TextView>(R.id.edit_3).text = ""

        if (isInValid()) {
            return
        }

        findViewById<ImageView>(R.id.cursor_1).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.cursor_2).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.cursor_3).visibility = View.VISIBLE

        (findViewById<ImageView>(R.id.cursor_1).drawable as AnimationDrawable).stop()
        (findViewById<ImageView>(R.id.cursor_2).drawable as AnimationDrawable).stop()
        (findViewById<ImageView>(R.id.cursor_3).drawable as AnimationDrawable).start()

        findViewById<TextView>(R.id.edit_1).hint = (threeTOne * 100).toString()
        findViewById<TextView>(R.id.edit_2).hint = (threeTOne * oneTTwo * 100).toString()
        findViewById<TextView>(R.id.edit_3).hint = "100"
    }

    private fun onNumberKeyClick(view: View) {
        doInputNumber(view.id)
    }

    /**
     * Each flag click records which slot the picker is for before opening ExchangeCountryActivity.
     * The choice comes back through onCountryChangeEvent.
     */
    private fun onFlagOneClick(view: View) {
        clickPos = 1
        startActivity(Intent(this, ExchangeCountryActivity::class.java))
    }

    private fun onFlagTwoClick(view: View) {
        clickPos = 2
        startActivity(Intent(this, ExchangeCountryActivity::class.java))
    }

    private fun onFlagThreeClick(view: View) {
        clickPos = 3
        startActivity(Intent(this, ExchangeCountryActivity::class.java))
    }

    /**
     * Created in a field initializer, so it is bound to the looper of the thread that constructs
     * the activity, the main thread; background requests reach the views only through the messages
     * dealResult posts here. Message 1 means all four rates are set: a typed amount in field one
     * is re-converted with them, and with no amount the hints show 100 of currency one. Message 0
     * shows a toast. Returning false lets the Handler's own handleMessage run as well.
     */
    private val handler = Handler { msg ->
        when (msg.what) {
            1 -> {
                if (findViewById<TextView>(R.id.edit_1).text.toString().isNotEmpty()) {
                    val number1 = findViewById<TextView>(R.id.edit_1).text.toString().toDouble()
                    val number2 = number1 * oneTTwo
                    val number3 = number1 * oneTThree
                    findViewById<TextView>(R.id.edit_2).text = number2.toString()
                    findViewById<TextView>(R.id.edit_3).text = number3.toString()
                } else {
                    findViewById<TextView>(R.id.edit_1).hint = "100"
                    findViewById<TextView>(R.id.edit_2).hint = (100.0 * oneTTwo).toString()
                    findViewById<TextView>(R.id.edit_3).hint = (100.0 * oneTThree).toString()
                }
            }
            0 -> {
                ToastUtil.show("请检查网络")
            }
        }
        false
    }

    /**
     * Counts finished rate requests in the current round. dealResult bumps it under the activity's
     * lock, so two answers that end together both count, and acts only when it reaches 2, one for
     * each pair.
     */
    private var count = 0
    /**
     * Bumped by each performDataRequest. A request answers only for the round it was fired in, so
     * one still running when the user picks another country is dropped.
     */
    @Volatile
    private var round = 0
    /**
     * Per-pair rates, where -1.0 means not yet known. oneTTwo converts an amount in currency one
     * to currency two, twoTOne the reverse, and likewise for three. They are written on executor
     * threads in getTaxData and read on the main thread.
     */
    private var oneTTwo = -1.0
    private var twoTOne = -1.0
    private var oneTThree = -1.0
    private var threeTOne = -1.0

    /**
     * Applies one keypad key to the text of the field whose cursor is visible, then rewrites the
     * other two fields from the result. The field text itself is the input buffer, so nothing is
     * kept between key presses.
     */
    private fun doInputNumber(id: Int) {

        var input: String = when {
            findViewById<ImageView>(R.id.cursor_1).visibility == View.VISIBLE -> {
                findViewById<TextView>(R.id.edit_1).text.toString()
            }
            findViewById<ImageView>(R.id.cursor_2).visibility == View.VISIBLE -> {
                findViewById<TextView>(R.id.edit_2).text.toString()
            }
            findViewById<ImageView>(R.id.cursor_3).visibility == View.VISIBLE -> {
                findViewById<TextView>(R.id.edit_3).text.toString()
            }
            else -> {
                ""
            }
        }
        // The key rules keep the text parseable: 0 is not appended to a lone "0", and 00 on empty
        // text gives "0". A dot on empty text gives "0.", and a dot when one is already present
        // cuts the text back to just after that dot, so "12.34" becomes "12.".
        when (id) {
            R.id.num_0 -> if (input != "0") input += "0"
            R.id.num_00 -> if (input.isEmpty()) input = "0" else if (input != "0") input += "00"
            R.id.num_1 -> input += "1"
            R.id.num_2 -> input += "2"
            R.id.num_3 -> input += "3"
            R.id.num_4 -> input += "4"
            R.id.num_5 -> input += "5"
            R.id.num_6 -> input += "6"
            R.id.num_7 -> input += "7"
            R.id.num_8 -> input += "8"
            R.id.num_9 -> input += "9"
            R.id.num_c -> input = ""
            // Deleting the only character leaves empty text, which falls into the branch that
            // clears all fields and restores the hints.
            R.id.num_del -> if (input.isNotEmpty()) {
                input = if (input.length <= 1) "" else input.substring(0, input.length - 1)
            }
            R.id.num_dot -> if (input.isEmpty()) {
                input = "0."
            } else if (input.contains(".")) {
                input = input.substring(0, input.indexOf(".") + 1)
            } else input += "."
        }

        if (input.isNotEmpty()) {
            // Text longer than 14 characters is refused before anything is written, so the field
            // keeps its previous text; the dot counts toward the limit.
            if (input.length > 14) {
                ToastUtil.show("最大支持14位")
                return
            }
            // "0." parses as 0.0.
            val amount = input.toDouble()
            // Converts from the edited field. Field one uses the direct rates, while fields two
            // and three go back to currency one first: 5 typed in field three with threeTOne 9.0
            // and oneTTwo 0.14 gives 45.0 in field one and about 6.3 in field two.
            if (findViewById<ImageView>(R.id.cursor_1).visibility == View.VISIBLE) {
                findViewById<TextView>(R.id.edit_1).text = input
                findViewById<TextView>(R.id.edit_2).text = (amount * oneTTwo).toString()
                findViewById<TextView>(R.id.edit_3).text = (amount * oneTThree).toString()
            } else if (findViewById<ImageView>(R.id.cursor_2).visibility == View.VISIBLE) {
                findViewById<TextView>(R.id.edit_2).text = input
                findViewById<TextView>(R.id.edit_1).text = (amount * twoTOne).toString()
                findViewById<TextView>(R.id.edit_3).text = (amount * twoTOne * oneTThree).toString()
            } else if (findViewById<ImageView>(R.id.cursor_3).visibility == View.VISIBLE) {
                findViewById<TextView>(R.id.edit_3).text = input
                findViewById<TextView>(R.id.edit_1).text = (amount * threeTOne).toString()
                findViewById<TextView>(R.id.edit_2).text = (amount * threeTOne * oneTTwo).toString()
            }
        } else {
            // Empty text after C or deleting the last digit clears all three fields and shows the
            // same 100-unit hints as tapping the active field.
            findViewById<TextView>(R.id.edit_1).text = ""
            findViewById<TextView>(R.id.edit_2).text = ""
            findViewById<TextView>(R.id.edit_3).text = ""
            if (findViewById<ImageView>(R.id.cursor_1).visibility == View.VISIBLE) {
                findViewById<TextView>(R.id.edit_1).hint = "100"
                findViewById<TextView>(R.id.edit_2).hint = (oneTTwo * 100).toString()
                findViewById<TextView>(R.id.edit_3).hint = (oneTThree * 100).toString()
            } else if (findViewById<ImageView>(R.id.cursor_2).visibility == View.VISIBLE) {
                findViewById<TextView>(R.id.edit_2).hint = "100"
                findViewById<TextView>(R.id.edit_1).hint = (twoTOne * 100).toString()
                findViewById<TextView>(R.id.edit_3).hint = (twoTOne * 100 * oneTThree).toString()
            } else if (findViewById<ImageView>(R.id.cursor_3).visibility == View.VISIBLE) {
                findViewById<TextView>(R.id.edit_3).hint = "100"
                findViewById<TextView>(R.id.edit_1).hint = (threeTOne * 100).toString()
                findViewById<TextView>(R.id.edit_2).hint = (threeTOne * 100 * oneTTwo).toString()
            }
        }
    }

    /**
     * Registered for the activity's whole life, so the picker's event is received while
     * ExchangeCountryActivity is in front; onDestroy unregisters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops result messages not yet handled so they do not update views after destruction.
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    override fun provideContentView(): Int {
        return R.layout.activity_tax_exchange_three
    }

    /**
     * Wires the back button, field taps, keypad and flags, puts the cursor on field one, then
     * loads the three currencies. Each slot is stored as JSON under its own MMKV key, the same
     * keys onCountryChangeEvent writes, with CNY, USD and GBP used when nothing is saved.
     */
    override fun onViewInitialized() {
        findViewById<ImageView>(R.id.individual_tax).setOnClickListener {
            onBackClick(it)
        }

        // 动画
        findViewById<ImageView>(R.id.cursor_1).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.cursor_2).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.cursor_3).visibility = View.INVISIBLE

        (findViewById<ImageView>(R.id.cursor_1).drawable as AnimationDrawable).start()
        (findViewById<ImageView>(R.id.cursor_2).drawable as AnimationDrawable).stop()
        (findViewById<ImageView>(R.id.cursor_3).drawable as AnimationDrawable).stop()


        // 点击
        findViewById<TextView>(R.id.edit_1).setOnClickListener {
            onEdit1Click(it)
        }

        findViewById<TextView>(R.id.edit_2).setOnClickListener {
            onEdit2Click(it)
        }

        findViewById<TextView>(R.id.edit_3).setOnClickListener {
            onEdit3Click(it)
        }

        // C, del and dot share the keypad handler with the digits; doInputNumber tells them apart
        // by view id.
        val numIds = listOf<Int>(
            R.id.num_0 ,
            R.id.num_00 ,
            R.id.num_1 ,
            R.id.num_2 ,
            R.id.num_3 ,
            R.id.num_4 ,
            R.id.num_5 ,
            R.id.num_6 ,
            R.id.num_7 ,
            R.id.num_8 ,
            R.id.num_9 ,
            R.id.num_del,
            R.id.num_dot,
            R.id.num_c
        )
        for (item in numIds) {
            findViewById<View>(item).setOnClickListener {
                onNumberKeyClick(it)
            }
        }

        findViewById<ImageView>(R.id.national_flag_one).setOnClickListener {
            onFlagOneClick(it)
        }

        findViewById<ImageView>(R.id.national_flag_two).setOnClickListener {
            onFlagTwoClick(it)
        }


        findViewById<ImageView>(R.id.national_flag_three).setOnClickListener {
            onFlagThreeClick(it)
        }

        val local_one = MmkvUtil.getString("local_one", "{\n" +
                "    \"code\": \"CNY\",\n" +
                "    \"name\": \"人民币\"\n" +
                "}")

        val local_two = MmkvUtil.getString("local_two", "{\n" +
                "    \"code\": \"USD\",\n" +
                "    \"name\": \"美元\"\n" +
                "}")

        val local_three = MmkvUtil.getString("local_three", "{\n" +
                "    \"code\": \"GBP\",\n" +
                "    \"name\": \"英镑\"\n" +
                "}")

        // The codes of these parsed entities drive both the flag icons and the rate requests in
        // performDataRequest.
        oneCountry = GsonUtil.parseObject(local_one, CountryEntity::class.java)
        twoCountry = GsonUtil.parseObject(local_two, CountryEntity::class.java)
        threeCountry = GsonUtil.parseObject(local_three, CountryEntity::class.java)

        findViewById<ImageView>(R.id.national_flag_one).setBackgroundResource(CountryIconUtil.getCountryIconRes(this, oneCountry?.code))
        findViewById<ImageView>(R.id.national_flag_two).setBackgroundResource(CountryIconUtil.getCountryIconRes(this, twoCountry?.code))
        findViewById<ImageView>(R.id.national_flag_three).setBackgroundResource(CountryIconUtil.getCountryIconRes(this, threeCountry?.code))

        findViewById<TextView>(R.id.title_1).text = oneCountry?.code
        findViewById<TextView>(R.id.title_2).text = oneCountry?.name

        findViewById<TextView>(R.id.title_3).text = twoCountry?.code
        findViewById<TextView>(R.id.title_4).text = twoCountry?.name

        findViewById<TextView>(R.id.title_5).text = threeCountry?.code
        findViewById<TextView>(R.id.title_6).text = threeCountry?.name
    }

    /**
     * Starts a new round. Bumping round makes any request still running drop its answer, and
     * resetting count and rates means only this round's answers can make the four rates valid. The
     * slots must be set first: a null or empty code makes getTaxData return without calling
     * dealResult, so count stays below 2 and no message is posted.
     */
    override fun performDataRequest() {
        round++
        count = 0
        oneTTwo = -1.0
        twoTOne = -1.0
        oneTThree = -1.0
        threeTOne = -1.0
        getTaxData(oneCountry?.code, twoCountry?.code, 2)
        getTaxData(oneCountry?.code, threeCountry?.code, 3)
    }

    /**
     * Fetches both directions between fromCode and toCode and stores them in the rate pair chosen
     * by pos, 2 for currency two and 3 for currency three, then reports to dealResult. Identical
     * codes need no request: both rates become 1.0 and dealResult is called on the calling thread.
     */
    private fun getTaxData(fromCode: String?, toCode: String?, pos: Int) {
        if (fromCode.isNullOrEmpty() || toCode.isNullOrEmpty()) {
            return
        }
        if (fromCode == toCode) {
            when (pos) {
                2 -> {
                    oneTTwo = 1.0
                    twoTOne = 1.0
                }
                3 -> {
                    oneTThree = 1.0
                    threeTOne = 1.0
                }
            }
            dealResult()
            return
        }
        // Captured on the calling thread so the background task can tell whether
        // performDataRequest ran again while it was waiting.
        val requestRound = round
        BackgroundExecutor.getInstance().execute {
            // Stays empty on any non-200 status or exception, since the catch swallows every
            // Exception. An empty body skips parsing but still reaches dealResult, so a failed
            // pair counts and leads to message 0.
            var body = ""
            try {
                val url =
                    (AppConfig.ExchangeHosts.host() + "/onebox/exchange/currency" +
                            "?key=" + "YOUR_JUHE_API_KEY" +
                            "&from=" + fromCode +
                            "&to=" + toCode)
                val conn = URL(url).openConnection() as HttpURLConnection
                conn.requestMethod = "GET"
                conn.readTimeout = 30000
                conn.connectTimeout = 30000
                conn.doOutput = true
                conn.doInput = true
                conn.useCaches = false

                conn.setRequestProperty( "Charset", "UTF-8")
                conn.setRequestProperty( "Content-Type", "application/x-www-form-urlencoded")
                if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                    val inputStream = conn.inputStream
                    // Reads the whole body in chunks of up to 3072 bytes.
                    val buffer = ByteArray(3072)
                    val builder = StringBuilder()
                    while (true) {
                        val read = inputStream.read(buffer)
                        if (read == -1) {
                            break
                        }
                        builder.append(String(buffer, 0, read, Charsets.UTF_8))
                    }
                    inputStream.close()
                    body = builder.toString()
                }
                conn.disconnect()
            } catch (e: Exception) {
            }
            // A newer round has started since this request was fired: its rates and its count
            // belong to currencies no longer shown.
            if (requestRound != round) {
                return@execute
            }

            if (body.isNotEmpty()) {
                val data = GsonUtil.parseObject(body, TaxEntity::class.java)
                if (data != null) {
                    val result = data.result
                    if (data.error_code == 0) {
                       // Only a result of exactly two entries is used: index 0 is taken as the
                       // from-to rate and index 1 as the reverse. Any other shape, or a nonzero
                       // error_code, leaves the pair at -1.0.
                       if (result != null && result.size == 2) {
                           for (index in 0 until result.size) {
                               when(pos) {
                                   2 -> {
                                       if (index == 0) {
                                           oneTTwo = result[index].exchange
                                       } else {
                                           twoTOne = result[index].exchange
                                       }

                                   }
                                   3 -> {
                                       if (index == 0) {
                                           oneTThree = result[index].exchange
                                       } else {
                                           threeTOne = result[index].exchange
                                       }
                                   }
                               }
                           }
                       }
                    }
                }
            }
            // Reached whether or not parsing succeeded, so a failed request in the current round
            // still counts toward the two that trigger the handler.
            dealResult()
        }
    }

    @Synchronized
    private fun dealResult() {
        // Counts one finished pair and fires once per round, after both pairs have reported. It
        // posts 1 when all four rates are set and 0 otherwise.
        count++
        if (count == 2) {
            if (!isInValid()) {
                handler.sendEmptyMessage(1)
            } else {
                handler.sendEmptyMessage(0)
            }
        }
    }

    /**
     * True while any rate still holds the -1.0 reset value. The edit taps use it to refuse
     * switching fields until both pairs have loaded.
     */
    fun isInValid(): Boolean {
        return oneTTwo == -1.0 ||
                twoTOne == -1.0 ||
                oneTThree == -1.0 ||
                threeTOne == -1.0
    }

    /**
     * Applies a country chosen in ExchangeCountryActivity to the slot clickPos names. Picking the
     * code already in that slot does nothing. Otherwise the slot's flag and title texts are
     * updated, the choice is saved under the slot's MMKV key so onViewInitialized restores it next
     * time, and all rates are refetched.
     */
    @Subscribe
    fun onCountryChangeEvent(event: TaxCountrySelectEvent?) {
        if (event == null) {
            return
        }
        var target: CountryEntity? = if (clickPos == 1) {
            oneCountry
        } else if (clickPos == 2){
            twoCountry
        } else {
            threeCountry
        }
        val country = event.country
        // target is null only when the slot was never parsed, in which case any country is taken.
        if (target == null || country.code != target.code) {
            if (clickPos == 1) {
                oneCountry = country
                findViewById<ImageView>(R.id.national_flag_one).setBackgroundResource(CountryIconUtil.getCountryIconRes(CalApp.app, oneCountry?.code))
                findViewById<TextView>(R.id.title_1).text = oneCountry?.code
                findViewById<TextView>(R.id.title_2).text = oneCountry?.name
                MmkvUtil.putString("local_one", GsonUtil.toJson(oneCountry))
            } else if (clickPos == 2){
                twoCountry = country
                findViewById<ImageView>(R.id.national_flag_two).setBackgroundResource(CountryIconUtil.getCountryIconRes(CalApp.app, twoCountry?.code))
                findViewById<TextView>(R.id.title_3).text = twoCountry?.code
                findViewById<TextView>(R.id.title_4).text = twoCountry?.name
                MmkvUtil.putString("local_two", GsonUtil.toJson(twoCountry))
            } else {
                threeCountry = country
                findViewById<ImageView>(R.id.national_flag_three).setBackgroundResource(CountryIconUtil.getCountryIconRes(CalApp.app, threeCountry?.code))
                findViewById<TextView>(R.id.title_5).text = threeCountry?.code
                findViewById<TextView>(R.id.title_6).text = threeCountry?.name
                MmkvUtil.putString("local_three", GsonUtil.toJson(threeCountry))
            }
            // Refetches both pairs even when only slot two or three changed, since
            // performDataRequest resets all four rates. Typed amounts stay in the fields until
            // message 1 recomputes fields two and three from field one.
            performDataRequest()
        }

    }
}
