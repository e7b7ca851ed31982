/*
 * Stores Serializable objects as text in a named SPUtils preference file. setObject serializes the
 * object with ObjectOutputStream, turns the bytes into an ISO-8859-1 string and URL-encodes it.
 * getObject undoes these steps in reverse order and casts the result. Any I/O or class failure is
 * printed and leaves nothing stored, or makes the read return null.
 */
package com.vellelio.juyiting.utils;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class SaveObjectUtils {
    private Context context;
    private String name;
    private final SPUtils mSpUtils;


    public SaveObjectUtils(Context context, String name) {
        this.context = context;
        // The preference name alone picks the file, so reads must use the same name as the writes.
        mSpUtils = SPUtils.getInstance(name);
    }

    public void setObject(String key, Object object) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            // An object that is not Serializable throws NotSerializableException, an IOException,
            // so nothing is written for that key.
            oos.writeObject(object);
            // ISO-8859-1 maps each byte to one char of the same value, so any byte sequence
            // survives the round trip; URL-encoding then turns it into plain ASCII text for
            // storage.
            String objectVal = new String(baos.toString("ISO-8859-1"));
            objectVal = URLEncoder.encode(objectVal, "UTF-8");
            mSpUtils.put(key,objectVal);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null)
                    baos.close();
                if (oos != null)
                    oos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public <T> T getObject(String key,Class<T> cl) {
        // An absent key returns null before any decoding.
        if (!mSpUtils.contains(key))
            return null;
        String objectVal = mSpUtils.getString(key, null);
        ByteArrayInputStream bais = null;
        ObjectInputStream ois = null;
        try {
            objectVal = URLDecoder.decode(objectVal, "UTF-8");
            // Turns the decoded chars back into the original bytes, undoing setObject's ISO-8859-1
            // step.
            bais = new ByteArrayInputStream(objectVal.getBytes("ISO-8859-1"));
            ois = new ObjectInputStream(bais);
            // The cast is unchecked, so a stored object of another type shows up as a
            // ClassCastException only where the caller uses it as T.
            return (T) ois.readObject();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bais != null)
                    bais.close();
                if (ois != null)
                    ois.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after one of the caught exceptions.
        return null;
    }

}
