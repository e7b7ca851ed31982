package com.vellelio.juyiting.utils;

import android.content.Context;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * China's provinces, cities and districts for the three-level region picker, read once from the
 * asset province.json ([{"name":..,"city":[{"name":..,"area":[..]}]}]).
 * options2Items[province][city] and options3Items[province][city][district] follow options1Items.
 */
public class AddressUtils {
    private static AddressUtils instance;
    private final Context context;
    private volatile boolean loading;

    public final List<ProvinceBean> options1Items = new ArrayList<>();
    public final List<List<String>> options2Items = new ArrayList<>();
    public final List<List<List<String>>> options3Items = new ArrayList<>();

    private AddressUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The shared instance; the first call loads the data, so the picker has it at once. */
    public static synchronized AddressUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AddressUtils(context);
            instance.parse();
        }
        return instance;
    }

    /** Loads the data in the background unless it is loaded or loading. */
    public void initJsonData() {
        if (loading || !options1Items.isEmpty()) return;
        loading = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    parse();
                } finally {
                    loading = false;
                }
            }
        }).start();
    }

    private void parse() {
        List<ProvinceBean> provinces;
        try (InputStream is = context.getAssets().open("province.json");
             Reader reader = new InputStreamReader(is, "UTF-8")) {
            provinces = new Gson().fromJson(reader, new TypeToken<List<ProvinceBean>>() {
            }.getType());
        } catch (Exception e) {
            return;
        }
        if (provinces == null) return;
        List<List<String>> cities = new ArrayList<>();
        List<List<List<String>>> areas = new ArrayList<>();
        for (ProvinceBean province : provinces) {
            List<String> cityNames = new ArrayList<>();
            List<List<String>> cityAreas = new ArrayList<>();
            if (province.city != null) {
                for (CityBean city : province.city) {
                    cityNames.add(city.name);
                    List<String> area = new ArrayList<>();
                    if (city.area == null || city.area.isEmpty()) area.add("");
                    else area.addAll(city.area);
                    cityAreas.add(area);
                }
            }
            cities.add(cityNames);
            areas.add(cityAreas);
        }
        synchronized (this) {
            options2Items.addAll(cities);
            options3Items.addAll(areas);
            options1Items.addAll(provinces);
        }
    }

    public static class ProvinceBean implements IPickerViewData {
        public String name;
        public List<CityBean> city;

        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    public static class CityBean {
        public String name;
        public List<String> area;
    }
}
