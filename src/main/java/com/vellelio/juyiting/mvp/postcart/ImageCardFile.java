/*
 * Wraps an album library file with an integer item type so it can sit in the multi-type picture
 * list. Parceling puts the type at the front and the parent's fields after it. CREATOR rebuilds
 * the object from those fields one by one.
 */
package com.vellelio.juyiting.mvp.postcart;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.yanzhenjie.album.AlbumFile;

/**
 * Album file that also carries a list item type, so the picture adapter can mix real images with
 * placeholder cells.
 */
public class ImageCardFile extends AlbumFile implements MultiItemEntity {
    
    /**
     * The default marks a real picture cell. KEY_EMPT_ITEM marks a cell the adapter leaves unbound
     * and never lets the user drag.
     */
    private int type = PostCardPicAdapter.KEY_DEFAULT_ITEM;
    
    public ImageCardFile() {
    }
    
    /**
     * TYPE_IMAGE is the media type the adapter checks to load the path directly with Glide.
     */
    public ImageCardFile(String path) {
        setPath(path);
        setMediaType(TYPE_IMAGE);
    }
    
    /**
     * Used for placeholder cells, e.g. new ImageCardFile(PostCardPicAdapter.KEY_EMPT_ITEM), and by
     * CREATOR; path and media type stay unset here.
     */
    public ImageCardFile(int type) {
        this.type = type;
    }
    
    /**
     * Copies every AlbumFile field. The item type stays at the default KEY_DEFAULT_ITEM.
     */
    public ImageCardFile(AlbumFile albumFile){
        setPath(albumFile.getPath());
        setAddDate(albumFile.getAddDate());
        setBucketId(albumFile.getBucketId());
        setBucketName(albumFile.getBucketName());
        setChecked(albumFile.isChecked());
        setDuration(albumFile.getDuration());
        setEnable(albumFile.isEnable());
        setHeight(albumFile.getHeight());
        setLatitude(albumFile.getLatitude());
        setLongitude(albumFile.getLongitude());
        setMediaType(albumFile.getMediaType());
        setMimeType(albumFile.getMimeType());
        setModifyDate(albumFile.getModifyDate());
        setName(albumFile.getName());
        setSize(albumFile.getSize());
        setThumbPath(albumFile.getThumbPath());
        setTitle(albumFile.getTitle());
        setWidth(albumFile.getWidth());
    }
    
    @Override
    public int getItemType() {
        return type;
    }
    
    public void setType(int type) {
        this.type = type;
    }
    
    public static final Parcelable.Creator<ImageCardFile> CREATOR = new Parcelable.Creator<ImageCardFile>() {
        @Override
        public ImageCardFile[] newArray(int size) {
            return new ImageCardFile[size];
        }
        
        @Override
        public ImageCardFile createFromParcel(Parcel in) {
            // Each read below must match AlbumFile.writeToParcel value for value and in the same
            // order, or every later field picks up the wrong bytes.
            int type = in.readInt();
            ImageCardFile file = new ImageCardFile(type);
            file.setPath(in.readString());
            file.setName(in.readString());
            file.setTitle(in.readString());
            file.setBucketId(in.readInt());
            file.setBucketName(in.readString());
            file.setMimeType(in.readString());
            file.setAddDate(in.readLong());
            file.setModifyDate(in.readLong());
            file.setLatitude(in.readFloat());
            file.setLongitude(in.readFloat());
            file.setSize(in.readLong());
            file.setDuration(in.readLong());
            file.setThumbPath(in.readString());
            file.setWidth(in.readInt());
            file.setHeight(in.readInt());
            file.setMediaType(in.readInt());
            // Booleans travel as single bytes; any nonzero byte reads back as true.
            file.setChecked(in.readByte() != 0);
            file.setEnable(in.readByte() != 0);
            return file;
        }
    };
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type goes in before super writes its fields, because createFromParcel reads it first
        // to choose the constructor.
        dest.writeInt(type);
        super.writeToParcel(dest, flags);
    }
    
    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }
}
