/*
 * Builds a model object from an org.json JSONObject by reflection, matching each declared field
 * name to a JSON key. parseModel creates the instance and hands it to fillFields. fillFields walks
 * the class chain from the top superclass down and assigns strings, lists, nested objects and
 * primitive or boxed values, calling back into parseModel for nested objects and list elements.
 * Errors are printed rather than thrown, so callers get a possibly partly filled object, or null
 * when the class cannot be instantiated.
 */
package com.netease.LSMediaCapture.dc.common.utils;

import com.netease.LSMediaCapture.dc.common.annotation.Keep;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完成json object 填充到model数据模型对象
 */
@Keep
public class JsonObject2Model {
    /**
     * 将json对象转章成model模型对象
     */
    public static Object parseModel(JSONObject json, Class<?> claz) {
        Object target = null;
        try {
            // Needs an accessible no-arg constructor; if this fails, target stays null and null is
            // returned.
            target = claz.newInstance();
            fillFields(target, json, claz);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An exception part-way through fillFields keeps the fields set so far and skips the rest,
        // so a partly filled model comes back, not null.
        return target;
    }

    /**
     * 填充model对象属性字段
     */

    private static void fillFields(Object target, JSONObject json, Class<?> cls) throws IllegalArgumentException,
            IllegalAccessException, JSONException, InstantiationException {
        // 解析父类属性
        if (cls.getSuperclass() != null) {
            // Superclass fields are filled first; the recursion ends once getSuperclass returns
            // null above Object.
            fillFields(target, json, cls.getSuperclass());
        }
        for (Field f : cls.getDeclaredFields()) {
            // 允许访问 private
            f.setAccessible(true);
            Class<?> type = f.getType();
            String name = f.getName();
            // A field with no matching key keeps whatever value the constructor gave it.
            if (!json.has(name)) {
                continue;
            }
            boolean isPkg = false;
            // isPkg marks primitives and their eight wrapper classes, which take the conversion
            // path below instead of the object branches.
            if (type.isPrimitive() // 判断是否是基本类型 如 : int ,short , long
                    || type.getName().equals(Boolean.class.getName()) || type.getName().equals(Byte.class.getName())
                    || type.getName().equals(Character.class.getName()) || type.getName().equals(Short.class.getName())
                    || type.getName().equals(Integer.class.getName()) || type.getName().equals(Long.class.getName())
                    || type.getName().equals(Float.class.getName()) || type.getName().equals(Double.class.getName()))
                isPkg = true;
            if (isPkg == false) {
                // String类型赋值 注意 JsonObject.has("state") true情况下 ,取值有可能为null
                if (type.isAssignableFrom(String.class)) {
                    // Any field type a String can be assigned to, such as Object or CharSequence,
                    // lands here; a JSON null becomes the text "null" through JSONObject.NULL's
                    // toString.
                    f.set(target, String.valueOf(json.get(name)));
                    // List<?>界面
                } else if (type.isAssignableFrom(ArrayList.class)) {
                    // Matches List, Collection and ArrayList fields; the value set is always a new
                    // ArrayList.
                    List<Object> subModels = new ArrayList<Object>();
                    Type genericType = f.getGenericType();
                    if (genericType instanceof ParameterizedType) { //判断获取的类型是否是参数类型
                        final ParameterizedType pt = (ParameterizedType) genericType;
                        // Only a plain class argument is handled, e.g. List<Foo>; a wildcard or a
                        // nested generic such as List<List<Foo>> leaves the field unset.
                        if (pt.getActualTypeArguments()[0] instanceof Class) {
                            final Class<?> subClazz = (Class<?>) (pt.getActualTypeArguments()[0]);
                            //当前返回的数据指定key的类型
                            if (json.get(name) instanceof JSONArray) {
                                JSONArray msgs = json.getJSONArray(name);
                                for (int i = 0; i < msgs.length(); i++) {
                                    Object subVal = null;
                                    // JSON objects become models of the element class; other
                                    // values are kept only if already of that class, so for
                                    // List<String> the array ["a", 1] yields ["a"].
                                    if (msgs.get(i) instanceof JSONObject) {
                                        subVal = parseModel(msgs.getJSONObject(i),
                                                subClazz);
                                    } else if (subClazz.isAssignableFrom(msgs.get(i).getClass())) {
                                        subVal = msgs.get(i);
                                    } else {
                                        continue;
                                    }
                                    subModels.add(subVal);
                                }
                            }
                            // When the key's value is not a JSON array, the field still gets an
                            // empty list.
                            f.set(target, subModels);
                        }
                    }
                } else {
                    // Any other field type is treated as a nested model and needs a no-arg
                    // constructor; getJSONObject throws if the value is not an object, which ends
                    // filling for the whole target.
                    f.set(target, parseModel(json.getJSONObject(name), type.newInstance().getClass()));
                }
            } else {
                //类型不匹配 ,自主进行判断类型及转型
                Object ob = json.get(name);
                // For a primitive field this check always fails, because int.class is not
                // assignable from Integer, so every primitive value goes through its string form;
                // e.g. JSON 5 into a long field becomes Long.parseLong("5").
                if (!f.getType().isAssignableFrom(ob.getClass())) {
                    Class<?> fType = f.getType();
                    String str = ob.toString();
                    if (int.class == fType || Integer.class == fType) {
                        // A value such as 3.5 for an int field makes parseInt throw, which stops
                        // filling the remaining fields.
                        ob = Integer.parseInt(str);
                    } else if (long.class == fType || Long.class == fType) {
                        ob = Long.parseLong(str);
                    } else if (short.class == fType || Short.class == fType) {
                        ob = Short.parseShort(str);
                    } else if (char.class == fType || Character.class == fType) {
                        // Keeps only the first character; an empty string throws.
                        ob = str.charAt(0);
                    } else if (byte.class == fType || Byte.class == fType) {
                        ob = Byte.valueOf(str);
                    } else if (float.class == fType || Float.class == fType) {
                        ob = Float.parseFloat(str);
                    } else if (double.class == fType || Double.class == fType) {
                        ob = Double.parseDouble(str);
                    } else if (boolean.class == fType || Boolean.class == fType) {
                        // Any text other than "true", ignoring case, gives false.
                        ob = Boolean.valueOf(str);
                    }
                }
                f.set(target, ob);
            }
        }
    }
}
