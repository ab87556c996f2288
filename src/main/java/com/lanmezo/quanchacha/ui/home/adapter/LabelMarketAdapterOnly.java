/*
 * Declares an empty public class in the home adapter package, holding no members.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

public class LabelMarketAdapterOnly  {
}
