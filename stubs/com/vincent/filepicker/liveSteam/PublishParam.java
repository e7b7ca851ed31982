// Stub of com.vincent.filepicker.liveSteam.PublishParam (live push demo code bundled in the
// vincent FilePicker module, not served): the settings of one live push, passed between screens
// as the "extra_params" extra.
package com.vincent.filepicker.liveSteam;

import java.io.Serializable;

public class PublishParam implements Serializable {
    public String pushUrl;
    /** "SD", "HD" or "FHD". */
    public String definition = "HD";
    public boolean openVideo = true;
    public boolean openAudio = true;
    public boolean useFilter = true;
    public boolean faceBeauty = false;
}
