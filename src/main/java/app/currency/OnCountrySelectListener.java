/*
 * Callback that receives the country entry a user picked from the list.
 */
package app.currency;

import com.melvetro.scalculator.exchange.entity.CountryEntity;

/**
 * 国家列表回调
 *
 */

public interface OnCountrySelectListener {
    void onCountrySelected(CountryEntity country);
}
