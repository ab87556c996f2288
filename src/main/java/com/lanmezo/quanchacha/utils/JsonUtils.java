/*
 * Loads JSON arrays bundled as raw resources into typed lists with Gson. Each public reader passes
 * its element type to readList, which reads the whole stream and parses it once. Any failure gives
 * an empty list instead of an exception.
 */
package com.lanmezo.quanchacha.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanmezo.quanchacha.bean.CityJsonBean;
import com.lanmezo.quanchacha.bean.IndustryJsonBean;
import com.lanmezo.quanchacha.bean.search.NewIndustryJsonBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 读取 res/raw 下的 JSON 数组（省市区、行业、新行业目录）
 */
public class JsonUtils {

    public static List<CityJsonBean> readCityJsonBean(Context context, int rawId) {
        // The anonymous TypeToken subclass keeps the generic List element type at runtime, so Gson
        // builds CityJsonBean objects rather than maps.
        return readList(context, rawId, new TypeToken<List<CityJsonBean>>() {
        }.getType());
    }

    public static List<IndustryJsonBean> readIndustryJsonBean(Context context, int rawId) {
        return readList(context, rawId, new TypeToken<List<IndustryJsonBean>>() {
        }.getType());
    }

    public static List<NewIndustryJsonBean> readNewJsonBean(Context context, int rawId) {
        return readList(context, rawId, new TypeToken<List<NewIndustryJsonBean>>() {
        }.getType());
    }

    /**
     * 读取失败时返回空列表
     */
    private static <T> List<T> readList(Context context, int rawId, Type type) {
        // A missing raw id throws Resources.NotFoundException, a RuntimeException, which the catch
        // below turns into an empty list.
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            // The whole resource is buffered before parsing, so its bytes are decoded once as
            // UTF-8 and multi-byte characters are never split across reads.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            List<T> list = new Gson().fromJson(new String(out.toByteArray(), StandardCharsets.UTF_8), type);
            // Gson returns null for empty input, which is mapped to an empty list so callers never
            // get null.
            return list == null ? new ArrayList<>() : list;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
