/*
 * Shows a grid of converter tiles, three per row, each built from a ConvertEntity that pairs a
 * drawable with a display name, and hands the list to ConvertEntityAdapter. A back arrow appears
 * only when the arguments set SHOW_BACK_KEY to true. That flag is read in onViewCreated, so it
 * takes effect only if onHandleArguments has stored it by then. Tapping the arrow finishes the
 * host activity.
 */
package app.calculator.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseFragment
import app.ui.adapter.ConvertEntityAdapter
import com.melvetro.scalculator.R
import com.melvetro.scalculator.main.entity.ConvertEntity
import kotlinx.android.synthetic.main.fragment_third.*

class ConverterListFragment : BaseFragment() {

    // Defaults to false, so without the argument the back arrow stays hidden.
    private var showBack: Boolean = false

    override fun onHandleArguments(bundle: Bundle) {
        // getBoolean returns false when the key is absent, which keeps the arrow hidden.
        showBack = bundle.getBoolean(SHOW_BACK_KEY)
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_third
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden first on every view creation; it is made visible below only when showBack is
        // true.
        iv_back?.visibility = View.GONE
        if (showBack) {
            iv_back?.visibility = View.VISIBLE
            iv_back?.setOnClickListener(this::onBackClick)
        }

        // With a span count of 3, the seven entries fill two full rows and put one tile on a third
        // row.
        rv_converts.layoutManager = GridLayoutManager(mActivity, 3)
        // The order of the adds below is the display order, left to right and then top to bottom.
        val converts = mutableListOf<ConvertEntity>()

        val houseLoanConvert = ConvertEntity().apply {
            resId = R.drawable.house_loan_convert
            name = "房贷计算器"
        }
        converts.add(houseLoanConvert)

        val taxConvert = ConvertEntity().apply {
            resId = R.drawable.tax_convert
            name = "个税计算器"
        }
        converts.add(taxConvert)

        val carLoanConvert = ConvertEntity().apply {
            resId = R.drawable.car_loan_convert
            name = "购车计算器"
        }
        converts.add(carLoanConvert)

        val relativeConvert = ConvertEntity().apply {
            resId = R.drawable.relative_convert
            name = "亲戚计算器"
        }
        converts.add(relativeConvert)

        val dateConvert = ConvertEntity().apply {
            resId = R.drawable.date_convert
            name = "日期计算器"
        }
        converts.add(dateConvert)

        val unitConvert = ConvertEntity().apply {
            resId = R.drawable.unit_convert
            name = "单位转换器"
        }
        converts.add(unitConvert)

        val exchangeConvert = ConvertEntity().apply {
            resId = R.drawable.exchange_convert
            name = "汇率计算器"
        }
        converts.add(exchangeConvert)

        rv_converts.adapter = ConvertEntityAdapter(converts)
    }

    private fun onBackClick(view: View) {
        // Closes the whole host activity, not just this fragment; the safe call does nothing when
        // mActivity is null.
        mActivity?.finish()
    }

    companion object {
        /**
         * Callers put a Boolean under this key; it matches the key string in SettingsFragment but
         * is a separate constant.
         */
        const val SHOW_BACK_KEY = "showBack"
    }
}
