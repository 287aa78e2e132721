/*
 * Stores two commission tables as JSON strings in a private SharedPreferences file, one key per
 * table. CommissionDao reads a table by parsing its whole string with Gson. It inserts by reading
 * the list, appending the rows and writing the whole list back. Its public methods are
 * synchronized on the single DAO that the constructor builds, so two threads cannot interleave one
 * insert's read and write. Rows are never deduplicated: inserting the same rows twice stores them
 * twice.
 */
package com.alrovik.partner1.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.alrovik.partner1.models.CardBrandCommission;
import com.alrovik.partner1.models.CountryCommission;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** The app's local store of the business commissions (MyApp.appDatabase), kept as JSON tables. */
public class AppDatabase {
    private final CommissionDao commissionDao;

    public AppDatabase(Context context) {
        commissionDao = new CommissionDao(context.getSharedPreferences("alrovik_partner_database", Context.MODE_PRIVATE));
    }

    public CommissionDao commissionDao() {
        return commissionDao;
    }

    public static class CommissionDao {
        private static final String CARD_BRANDS = "card_brand_commission";
        private static final String COUNTRIES = "country_commission";
        private final SharedPreferences tables;
        private final Gson gson = new Gson();

        CommissionDao(SharedPreferences tables) {
            this.tables = tables;
        }

        private <T> List<T> list(String table, Type type) {
            // A missing key reads as "[]", an empty list; if Gson returns null, a new empty list
            // is returned so that insert can add to it.
            List<T> rows = gson.fromJson(tables.getString(table, "[]"), type);
            return rows == null ? new ArrayList<>() : rows;
        }

        private <T> void insert(String table, Type type, List<T> rows) {
            List<T> all = list(table, type);
            all.addAll(rows);
            // commit writes to disk before returning, unlike apply; the next list call parses the
            // new string.
            tables.edit().putString(table, gson.toJson(all)).commit();
        }

        public synchronized void insertCardBrands(List<CardBrandCommission> rows) {
            insert(CARD_BRANDS, new TypeToken<ArrayList<CardBrandCommission>>() {}.getType(), rows);
        }

        public synchronized void insertCountryCommissions(List<CountryCommission> rows) {
            insert(COUNTRIES, new TypeToken<ArrayList<CountryCommission>>() {}.getType(), rows);
        }

        public synchronized List<CardBrandCommission> listBrand() {
            return list(CARD_BRANDS, new TypeToken<ArrayList<CardBrandCommission>>() {}.getType());
        }

        public synchronized List<CountryCommission> listCountry() {
            return list(COUNTRIES, new TypeToken<ArrayList<CountryCommission>>() {}.getType());
        }

        public synchronized void nukeCardBrandCommission() {
            // Removing the key makes the next listBrand return an empty list rather than null.
            tables.edit().remove(CARD_BRANDS).commit();
        }

        public synchronized void nukeCountryCommission() {
            tables.edit().remove(COUNTRIES).commit();
        }
    }
}
