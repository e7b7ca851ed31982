/*
 * Seven fields with getters, of which only audioPath and play also have setters; this class's own
 * methods never write the other five. play is false until setPlay is called.
 */
package com.vellelio.juyiting.bean;

public class AppraisalRecord {
    private String nickname;
    private String honoraryname;
    private String avatarKey;
    private String resultIntro;
    private String resultAudio;
    /**
     * audioPath is separate from resultAudio; setting it does not change resultAudio.
     */
    private String audioPath;
    private boolean play;

    public String getNickname() {
        return nickname;
    }

    public String getHonoraryname() {
        return honoraryname;
    }

    public String getAvatarKey() {
        return avatarKey;
    }

    public String getResultIntro() {
        return resultIntro;
    }

    public String getResultAudio() {
        return resultAudio;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
