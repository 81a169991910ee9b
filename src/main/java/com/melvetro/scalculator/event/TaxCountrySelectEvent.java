/*
 * Carries the chosen CountryEntity, which ExchangeCountryActivity posts on the default EventBus.
 */
package com.melvetro.scalculator.event;

import com.melvetro.scalculator.exchange.entity.CountryEntity;
import com.melvetro.scalculator.keep.INoProguard;

public class TaxCountrySelectEvent implements INoProguard {

    public CountryEntity country;
}
