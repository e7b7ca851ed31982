/*
 * Turns numbers given as Double, Integer, String and, in getFormatNumber, Long or Float into
 * display strings through one lazily created shared instance. Each method builds a new formatter
 * per call, and several then trim zero fractions by string replacement. getDrawDouble rounds up to
 * the next hundredth and passes the number to getDouble for trimming. Other types give an empty
 * string, while a non-numeric String makes Double.valueOf throw NumberFormatException.
 */
package com.vellelio.juyiting.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 格式化数字 英文逗号分隔
 */

public class DecimalFormatUtils {
    private static volatile DecimalFormatUtils mInstance;

    /**
     * Double-checked locking: the volatile field lets the second null check inside the lock see an
     * instance another thread already published.
     */
    public static DecimalFormatUtils getInstance() {
        if (mInstance == null) {
            synchronized (DecimalFormatUtils.class) {
                if (mInstance == null) {
                    mInstance = new DecimalFormatUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Uses the default locale's number instance, so grouping and decimal marks follow the device
     * locale and at most three fraction digits are kept, e.g. 1234567.891 becomes "1,234,567.891"
     * in an English locale.
     */
    public String getFormatNumber(Object object) {
        if (object instanceof String) {
            return NumberFormat.getNumberInstance().format(Double.valueOf((String) object));
        } else if (object instanceof Double) {
            return NumberFormat.getNumberInstance().format((Double) object);
        } else if (object instanceof Integer) {
            return NumberFormat.getNumberInstance().format((Integer) object);
        } else if (object instanceof Long) {
            return NumberFormat.getNumberInstance().format((Long) object);
        } else if (object instanceof Float) {
            return NumberFormat.getNumberInstance().format((Float) object);
        }
        return "";
    }

    /**
     * Formats to two decimals, then drops trailing zeros: 2 becomes "2.00" then "2", 1.5 becomes
     * "1.50" then "1.5", and 1.25 stays "1.25". A null or unsupported type leaves the empty
     * string, which passes all three checks unchanged.
     */
    public String getDouble(Object object) {
        String reslut = "";
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        if (object instanceof Double) {
            reslut = (decimalFormat.format((Double) object));
        } else if (object instanceof String) {
            reslut = (decimalFormat.format(Double.valueOf((String) object)));
        } else if (object instanceof Integer) {

            reslut = (decimalFormat.format(Double.valueOf(object + "")));
        }
        if (reslut.contains(".00")) {
            reslut = reslut.replace(".00", "");
        } else if (reslut.endsWith(".0")) {
            reslut = reslut.replace(".0", "");
        } else if (reslut.endsWith("0") && reslut.length() > 1) {
            reslut = reslut.substring(0, reslut.length() - 1);
        }
        return reslut;
    }

    public String getDoubleNoDot(Object object) {
        String reslut = "";
        if (object == null) return reslut;
        // Pattern "0" keeps no fraction digits, and DecimalFormat rounds half-even by default, so
        // 2.5 gives "2" and 3.5 gives "4".
        DecimalFormat decimalFormat = new DecimalFormat("0");
        if (object instanceof Double) {
            reslut = (decimalFormat.format((Double) object));
        } else if (object instanceof String) {
            reslut = (decimalFormat.format(Double.valueOf((String) object)));
        } else if (object instanceof Integer) {

            reslut = (decimalFormat.format(Double.valueOf(object + "")));
        }
        return reslut;
    }

    /**
     * Keeps both decimals with no trimming, so 3 becomes "3.00"; getyibiDouble below does the
     * same.
     */
    public String getWalletDouble(Object object) {
        if (object == null) {
            return "";
        }
        String reslut = "";
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        if (object instanceof Double) {
            reslut = (decimalFormat.format((Double) object));
        } else if (object instanceof String) {
            reslut = (decimalFormat.format(Double.valueOf((String) object)));
        } else if (object instanceof Integer) {

            reslut = (decimalFormat.format(Double.valueOf(object + "")));
        }
        return reslut;
    }

    public String getyibiDouble(Object object) {
        if (object == null) {
            return "";
        }
        String reslut = "";
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        if (object instanceof Double) {
            reslut = (decimalFormat.format((Double) object));
        } else if (object instanceof String) {
            reslut = (decimalFormat.format(Double.valueOf((String) object)));
        } else if (object instanceof Integer) {

            reslut = (decimalFormat.format(Double.valueOf(object + "")));
        }
        return reslut;
    }

    public String getDrawDouble(Object object) {
        String reslut = "";
        DecimalFormat decimalFormat = new DecimalFormat("0.000");
        if (object instanceof Double) {
            reslut = (decimalFormat.format((Double) object));
        } else if (object instanceof String) {
            reslut = (decimalFormat.format(Double.valueOf((String) object)));
        } else if (object instanceof Integer) {

            reslut = (decimalFormat.format(Double.valueOf(object + "")));

        }
        // Only an exact ".000" tail is removed, so "2.000" becomes "2" while "2.500" stays; either
        // form parses back below.
        if (reslut.contains(".000")) {
            reslut = reslut.replace(".000", "");
        }

        // 按千分位向上取到百分位
        int index = (int) (Double.parseDouble(reslut) * 1000);
        double value = index;
        double number;
        // Any nonzero last thousandth moves up to the next hundredth: 2.125 gives index 2125,
        // remainder 5, and (2125 - 5 + 10) / 1000 = 2.13; 2.120 gives 2120 and stays 2.12.
        if (index % 10 > 0) {
            number = (value - (index % 10) + 10) * 1.0 / 1000.0;
        } else {
            number = value * 1.0 / 1000.0;
        }

        LogUtil.e(reslut);
        LogUtil.e(number + "");

        // getDouble then trims zeros, so 2.13 stays "2.13" and 2.0 ends as "2".
        return getDouble(number);
    }

    public String getFDouble(Object object) {
        String reslut = "";
        DecimalFormat decimalFormat = new DecimalFormat("0.0000");
        if (object instanceof Double) {
            reslut = (decimalFormat.format((Double) object));
        } else if (object instanceof String) {
            reslut = (decimalFormat.format(Double.valueOf((String) object)));
        } else if (object instanceof Integer) {
            reslut = (decimalFormat.format(Double.valueOf(object + "")));

        }
        // Only a fully zero fraction is dropped: 1.5 stays "1.5000", while 3 becomes "3".
        if (reslut.contains(".0000")) {
            reslut = reslut.replace(".0000", "");
        }

        return reslut;
    }

    public String getCoupon(Object object) {
        String reslut = "";
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        if (object instanceof Double) {
            reslut = (decimalFormat.format((Double) object));
        } else if (object instanceof String) {
            reslut = (decimalFormat.format(Double.valueOf((String) object)));
        } else if (object instanceof Integer) {
            reslut = (decimalFormat.format(Double.valueOf(object + "")));

        }
        // Same rule at two decimals: 2 becomes "2", but 1.5 stays "1.50", unlike getDouble.
        if (reslut.contains(".00")) {
            reslut = reslut.replace(".00", "");
        }
        return reslut;
    }


}
