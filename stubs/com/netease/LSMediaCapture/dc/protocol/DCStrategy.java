// Stand-in for NetEase's live-capture SDK data-collection module (com.netease.LSMediaCapture.dc,
// not served by any registry): the collection strategy the server answers with, filled by
// JsonObject2Model. The app's code reads none of its fields, so the stand-in declares none.
package com.netease.LSMediaCapture.dc.protocol;

public class DCStrategy {
}
