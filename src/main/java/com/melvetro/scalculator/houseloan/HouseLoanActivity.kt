/*
 * Collects the inputs for a home-loan calculation and passes them as Intent extras to
 * HouseLoanResultActivity. onViewInitialized attaches click and check listeners, and each listener
 * passes the activity into a private handler. The radio group records the loan kind in mLoanType
 * and shows only the input sections that kind needs. Three list dialogs fill the term TextView and
 * the two rate EditTexts. onCalculateClicked then reads those same views back, checks the loan
 * amounts and fills in default values. The term text the dialog writes must keep its "(months qi)"
 * shape, because onCalculateClicked parses the month count out of it.
 */
package com.melvetro.scalculator.houseloan

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration

import com.melvetro.scalculator.R
import com.melvetro.scalculator.base.BaseActivity

import app.calc.keypad.StringListAdapter
import app.util.ColorUtils
import app.util.ToastUtil

/**
 * 贷款计算器
 */
class HouseLoanActivity : BaseActivity() {

    /**
     * Loan kind: 0 is business, 1 is fund and 2 is a combination of both. Only onLoanTypeChanged
     * assigns it, and onCalculateClicked reads it to choose which fields to check and send. It
     * starts at 0, so a calculation made before the radio group changes is handled as a business
     * loan.
     */
    private var mLoanType = 0

    override fun provideContentView(): Int {
        return R.layout.activity_house_loan_three
    }

    /**
     * Every listener forwards the activity itself as the first argument, so the handlers below
     * work through that parameter rather than through implicit this.
     */
    override fun onViewInitialized() {
        findViewById<ImageView>(R.id.individual_tax).setOnClickListener { v -> onBackClicked(this, v) }
        findViewById<RadioGroup>(R.id.group_type).setOnCheckedChangeListener { g, checkedId ->
            onLoanTypeChanged(this, g, checkedId)
        }

        findViewById<TextView>(R.id.mortgage_number).setOnClickListener { v ->
            showMortgageYearsDialog(this, v)
        }

        findViewById<ImageView>(R.id.business_choose).setOnClickListener { v ->
            showBusinessTaxDialog(this, v)
        }

        findViewById<ImageView>(R.id.fund_choose).setOnClickListener { v ->
            showFundTaxDialog(this, v)
        }

        findViewById<Button>(R.id.house_loan_calculator).setOnClickListener { v ->
            onCalculateClicked(this, v)
        }
    }

    override fun performDataRequest() {
    }

    fun onEmptyHook() {
    }

    // ----------------------------
    // UI callbacks
    // ----------------------------

    private fun onBackClicked(activity: HouseLoanActivity, view: View) {
        activity.finish()
    }

    /**
     * Each branch sets mLoanType and the visibility of all six views, so no earlier choice leaves
     * a section showing. Business shows content_one and content_three, fund shows content_two and
     * content_four, and combination shows all four plus loan_one and loan_two. Any other checkedId
     * changes nothing.
     */
    private fun onLoanTypeChanged(activity: HouseLoanActivity, group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.business -> {
                activity.mLoanType = 0
                activity.findViewById<LinearLayout>(R.id.content_one).visibility = View.VISIBLE
                activity.findViewById<LinearLayout>(R.id.content_two).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.content_three).visibility = View.VISIBLE
                activity.findViewById<LinearLayout>(R.id.content_four).visibility = View.GONE
                activity.findViewById<View>(R.id.loan_one).visibility = View.GONE
                activity.findViewById<View>(R.id.loan_two).visibility = View.GONE
            }
            R.id.fund -> {
                activity.mLoanType = 1
                activity.findViewById<LinearLayout>(R.id.content_one).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.content_two).visibility = View.VISIBLE
                activity.findViewById<LinearLayout>(R.id.content_three).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.content_four).visibility = View.VISIBLE
                activity.findViewById<View>(R.id.loan_one).visibility = View.GONE
                activity.findViewById<View>(R.id.loan_two).visibility = View.GONE
            }
            R.id.combination -> {
                activity.mLoanType = 2
                activity.findViewById<LinearLayout>(R.id.content_one).visibility = View.VISIBLE
                activity.findViewById<LinearLayout>(R.id.content_two).visibility = View.VISIBLE
                activity.findViewById<LinearLayout>(R.id.content_three).visibility = View.VISIBLE
                activity.findViewById<LinearLayout>(R.id.content_four).visibility = View.VISIBLE
                activity.findViewById<View>(R.id.loan_one).visibility = View.VISIBLE
                activity.findViewById<View>(R.id.loan_two).visibility = View.VISIBLE
            }
        }
    }

    /**
     * The dialog is created before the list is built so that the item-click listener can capture
     * it and dismiss it after a choice.
     */
    private fun showMortgageYearsDialog(activity: HouseLoanActivity, anchor: View) {
        val dialog = AlertDialog
            .Builder(activity)
            .create()

        // Builds 30 entries for terms of 1 to 30 years, each labelled with its month count. Index
        // 0 gives "1{year}(12{qi})" and index 29 gives "30{year}(360{qi})".
        val items = arrayOfNulls<String>(30)
        for (i in 0 until 30) {
            items[i] = "${i + 1}${activity.getString(R.string.house_year)}(${(i + 1) * 12}${activity.getString(R.string.house_qi)})"
        }

        val view = LayoutInflater.from(activity).inflate(R.layout.alertdialog, null)
        view.findViewById<TextView>(R.id.title_view).text = activity.getString(R.string.house_mortgage)
        val listView: RecyclerView = view.findViewById(R.id.list_view)
        listView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        val adapter = StringListAdapter(activity, items)
        listView.setLayoutManager(LinearLayoutManager(activity))
        listView.setAdapter(adapter)
        // Rebuilds the label from position in the same format as items. For example, position 19
        // writes "20{year}(240{qi})", and onCalculateClicked later extracts "240" from that text.
        adapter.setItemClickListener(object : StringListAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                val year = ColorUtils.getString(R.string.house_year)
                val qi = ColorUtils.getString(R.string.house_qi)
                activity.findViewById<TextView>(R.id.mortgage_number).text =
                    "${position + 1}$year(${(position + 1) * 12}$qi)"
                dialog.dismiss()
            }
        })
        dialog.setView(view)
        dialog.show()
    }

    /**
     * Each entry carries the annual rate inside parentheses and ends it with "%".
     * applyBusinessTaxRate depends on that shape to pull out the number, so any new entry must
     * keep it.
     */
    private fun showBusinessTaxDialog(activity: HouseLoanActivity, anchor: View) {
        val discount = activity.getString(R.string.house_tax_discount)
        val times = activity.getString(R.string.house_tax_double)
        val items = arrayOf(
            "7$discount(3.4300%)",
            "8$discount(3.9200%)",
            "8.3$discount(4.0670%)",
            "8.5$discount(4.1650%)",
            "8.8$discount(4.3120%)",
            "9$discount(4.4100%)",
            "9.5$discount(4.6550%)",
            "${activity.getString(R.string.house_tax)}(4.9000%)",
            "1.05$times(5.1450%)",
            "1.1$times(5.3900%)",
            "1.2$times(5.8800%)",
            "1.3$times(6.3700%)",
            "${activity.getString(R.string.select_1)}(4.3500%)",
            "${activity.getString(R.string.select_2)}(4.7500%)"
        )

        val dialog = AlertDialog
            .Builder(activity)
            .create()

        val view = LayoutInflater.from(activity).inflate(R.layout.alertdialog, null)
        view.findViewById<TextView>(R.id.title_view).text = activity.getString(R.string.house_loan_tax_more)
        val listView: RecyclerView = view.findViewById(R.id.list_view)
        listView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        val adapter = StringListAdapter(activity, items)
        listView.setLayoutManager(LinearLayoutManager(activity))
        listView.setAdapter(adapter)

        // The selected index is passed with the same items array the adapter displays, so position
        // lines up with the string that was tapped.
        adapter.setItemClickListener { v, position ->
            applyBusinessTaxRate(activity, items, dialog, v, position)
        }

        dialog.setView(view)
        dialog.show()
    }

    private fun applyBusinessTaxRate(
        activity: HouseLoanActivity,
        items: Array<String>,
        dialog: AlertDialog,
        view: View?,
        position: Int
    ) {
        // Copies the text between the first "(" and the first "%". For "8.3{discount}(4.0670%)"
        // this gives "4.0670", which becomes the business rate field's text.
        activity.findViewById<EditText>(R.id.business_tax).setText(
            items[position].substring(
                items[position].indexOf("(") + 1,
                items[position].indexOf("%")
            )
        )
        // Moves the cursor to the end of the new text so that further typing appends to the chosen
        // rate.
        activity.findViewById<EditText>(R.id.business_tax).setSelection(
            activity.findViewById<EditText>(R.id.business_tax).text.toString().length
        )
        dialog.dismiss()
    }

    /**
     * Follows the same pattern as the business dialog with three fund-rate choices. Here the click
     * listener is attached before the adapter is set on the list, which this flow handles the same
     * way.
     */
    private fun showFundTaxDialog(activity: HouseLoanActivity, anchor: View) {
        val items = arrayOf(
            "${activity.getString(R.string.house_tax)}(3.2500%)",
            "1.1${activity.getString(R.string.house_tax_double)}(3.5750%)",
            "${activity.getString(R.string.select_3)}(2.7500%)"
        )

        val dialog = AlertDialog
            .Builder(activity)
            .create()

        val view = LayoutInflater.from(activity).inflate(R.layout.alertdialog, null)
        view.findViewById<TextView>(R.id.title_view).text = activity.getString(R.string.house_fund_tax_more)
        val listView: RecyclerView = view.findViewById(R.id.list_view)
        listView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))

        val adapter = StringListAdapter(activity, items)
        adapter.setItemClickListener { v, position ->
            applyFundTaxRate(activity, items, dialog, v, position)
        }
        listView.setLayoutManager(LinearLayoutManager(activity))
        listView.setAdapter(adapter)

        dialog.setView(view)
        dialog.show()
    }

    private fun applyFundTaxRate(
        activity: HouseLoanActivity,
        items: Array<String>,
        dialog: AlertDialog,
        view: View?,
        position: Int
    ) {
        // Uses the same "(" to "%" extraction as the business rate. For example,
        // "1.1{double}(3.5750%)" yields "3.5750" in the fund rate field.
        activity.findViewById<EditText>(R.id.fund_tax).setText(
            items[position].substring(
                items[position].indexOf("(") + 1,
                items[position].indexOf("%")
            )
        )
        activity.findViewById<EditText>(R.id.fund_tax).setSelection(
            activity.findViewById<EditText>(R.id.fund_tax).text.toString().length
        )
        dialog.dismiss()
    }

    /**
     * Builds the result Intent from the current view text. Every value is sent as a String except
     * "type", which is sent as an Int. If a required loan amount is empty, a toast is shown and
     * the method returns without starting the result screen.
     */
    private fun onCalculateClicked(activity: HouseLoanActivity, anchor: View) {
        val intent = Intent(activity, HouseLoanResultActivity::class.java)
        val mortgage = activity.findViewById<TextView>(R.id.mortgage_number).text.toString()
        intent.putExtra(
            "mortgage",
            if (TextUtils.isEmpty(mortgage)) {
                // no term chosen yet: 240 months
                "240"
            } else {
                // Takes the month count between "(" and the last occurrence of the qi string. For
                // example, "5{year}(60{qi})" sends "60". This relies on the text having been
                // written by the term dialog.
                mortgage.substring(mortgage.indexOf("(") + 1, mortgage.lastIndexOf(activity.getString(R.string.house_qi)))
            }
        )

        when (activity.mLoanType) {
            0 -> {
                // The loan amount is only checked for emptiness; it is forwarded as the raw text
                // of the field.
                if (TextUtils.isEmpty(activity.findViewById<EditText>(R.id.business_loan).text.toString())) {
                    ToastUtil.show(R.string.house_check_eight)
                    return
                } else {
                    intent.putExtra("businessLoan", activity.findViewById<EditText>(R.id.business_loan).text.toString())
                }

                // An empty rate falls back to "4.9000", the same value as the dialog entry
                // labelled with the house_tax string.
                var businessTax: String = activity.findViewById<EditText>(R.id.business_tax).text.toString()
                intent.putExtra(
                    "businessTax",
                    if (TextUtils.isEmpty(businessTax)) {
                        "4.9000"
                    } else {
                        businessTax
                    }
                )
            }
            1 -> {
                if (TextUtils.isEmpty(activity.findViewById<EditText>(R.id.fund_loan).text.toString())) {
                    ToastUtil.show(R.string.house_check_nine)
                    return
                } else {
                    intent.putExtra("fundLoan", activity.findViewById<EditText>(R.id.fund_loan).text.toString())
                }

                // An empty fund rate falls back to "3.2500", the same value as the first entry in
                // the fund dialog.
                var fundTax: String = activity.findViewById<EditText>(R.id.fund_tax).text.toString()
                intent.putExtra(
                    "fundTax",
                    if (TextUtils.isEmpty(fundTax)) {
                        "3.2500"
                    } else {
                        fundTax
                    }
                )
            }
            // A combination repeats the business steps and then the fund steps. The business
            // amount is checked first, so its toast appears even when both amounts are missing.
            // Extras already added are dropped when the method returns early, because the Intent
            // is never started.
            2 -> {
                if (TextUtils.isEmpty(activity.findViewById<EditText>(R.id.business_loan).text.toString())) {
                    ToastUtil.show(R.string.house_check_eight)
                    return
                } else {
                    intent.putExtra("businessLoan", activity.findViewById<EditText>(R.id.business_loan).text.toString())
                }

                var businessTax: String = activity.findViewById<EditText>(R.id.business_tax).text.toString()
                intent.putExtra(
                    "businessTax",
                    if (TextUtils.isEmpty(businessTax)) {
                        "4.9000"
                    } else {
                        businessTax
                    }
                )

                if (TextUtils.isEmpty(activity.findViewById<EditText>(R.id.fund_loan).text.toString())) {
                    ToastUtil.show(R.string.house_check_nine)
                    return
                } else {
                    intent.putExtra("fundLoan", activity.findViewById<EditText>(R.id.fund_loan).text.toString())
                }

                var fundTax: String = activity.findViewById<EditText>(R.id.fund_tax).text.toString()
                intent.putExtra(
                    "fundTax",
                    if (TextUtils.isEmpty(fundTax)) {
                        "3.2500"
                    } else {
                        fundTax
                    }
                )
            }
        }

        // Sends the loan kind as an Int so that the result screen knows which of the extras above
        // are present.
        intent.putExtra("type", activity.mLoanType)
        activity.startActivity(intent)
    }
}
