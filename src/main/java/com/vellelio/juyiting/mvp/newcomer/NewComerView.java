/*
 * Single callback that receives the data string returned after newcomer prices are saved.
 */
package com.vellelio.juyiting.mvp.newcomer;

import com.jalraZo.mvpbasemodule.mvp.IView;

public interface NewComerView extends IView{
     void setNewComerSuccess(String data);
}
