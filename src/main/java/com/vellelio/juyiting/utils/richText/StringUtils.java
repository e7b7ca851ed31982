package com.vellelio.juyiting.utils.richText;

import android.text.TextUtils;

import com.vellelio.juyiting.bean.EditDataBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the rich description HTML the app writes (paragraphs "<p>a<br>b</p><br>" and images
 * "<img src=\"url\" width=\"100%\"/><br>") back into its editing blocks.
 */
public class StringUtils {
    private static final Pattern BLOCK = Pattern.compile(
            "<img[^>]*?src=[\"']([^\"']*)[\"'][^>]*>|<p[^>]*>(.*?)</p>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern BR = Pattern.compile("<br\\s*/?>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TAG = Pattern.compile("<[^>]+>");

    /**
     * One block per paragraph (inputStr, with each br as a line break) or image (imagePath and
     * urlPath both the src), in document order. Text outside p tags becomes a paragraph too.
     * Empty or null HTML gives an empty list.
     */
    public static List<EditDataBean> getContentFromHtml(String html) {
        List<EditDataBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(html)) return list;
        Matcher m = BLOCK.matcher(html);
        int last = 0;
        while (m.find()) {
            addText(list, html.substring(last, m.start()));
            if (m.group(1) != null) {
                EditDataBean bean = new EditDataBean();
                bean.imagePath = m.group(1);
                bean.urlPath = m.group(1);
                list.add(bean);
            } else {
                EditDataBean bean = new EditDataBean();
                bean.inputStr = toText(m.group(2));
                list.add(bean);
            }
            last = m.end();
        }
        addText(list, html.substring(last));
        return list;
    }

    private static void addText(List<EditDataBean> list, String fragment) {
        String text = toText(fragment);
        if (TextUtils.isEmpty(text.trim())) return;
        EditDataBean bean = new EditDataBean();
        bean.inputStr = text;
        list.add(bean);
    }

    private static String toText(String fragment) {
        String text = BR.matcher(fragment).replaceAll("\n");
        text = TAG.matcher(text).replaceAll("");
        return text.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&amp;", "&");
    }
}
