/*
 * Model for the audio record screen; it only binds itself to its presenter through BaseModel and
 * adds no behaviour.
 */
package com.vellelio.juyiting.mvp.audiorecord;

import com.jalraZo.mvpbasemodule.mvp.BaseModel;

public class AudioRecordModel extends BaseModel<AudioRecordPresenter> implements AudioRecordContract.iAudioRecordModule{
    public AudioRecordModel(AudioRecordPresenter basePresenter) {
        super(basePresenter);
    }

}
