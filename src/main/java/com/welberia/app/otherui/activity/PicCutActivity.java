/*
 * Prepares a local image for cropping, crops it and uploads the result. onCreate does all of the
 * setup, and the base class init hooks stay empty. The source path comes from the "image" extra.
 * The image is decoded at a reduced size so its longer side is near 720 px. That copy is saved
 * under the same file name in a cache directory and shown in the CropImageView. On submit, the
 * cropped bitmap overwrites that cached file, a loading dialog appears, and UploadLogoTask runs
 * with that dialog.
 */
package com.welberia.app.otherui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.edmodo.cropper.CropImageView;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ConfigStore;
import com.welberia.lcq.hlh.util.BitmapUtils;
import com.welberia.lcq.hlh.util.UiUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 *裁剪图片
 */
public class PicCutActivity extends BaseActivity implements View.OnClickListener{


    private TextView cancelView;
    private TextView submitView;
    private CropImageView cropImageView;


    @Override
    protected final void initListeners() {

    }

    @Override
    protected final void loadData() {

    }


    /**
     * All setup happens here rather than in initViews or initData, which are left empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_cute);
        Intent intent = getIntent();
        String oripath = intent.getStringExtra("image");
        cancelView = (TextView)findViewById(R.id.pic_cute_cancale);
        submitView = (TextView)findViewById(R.id.pic_cute_submit);
        cropImageView = (CropImageView)findViewById(R.id.pic_cut_img);

        // Only the file name is kept, so the copy in the cache directory never overwrites the
        // source file.
        String name = new File(oripath).getName();
        File cacheDir = com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(this, ConfigStore.cameraDir);
        imageFile = new File(cacheDir, name);
        try {
            String newPath = imageFile.getAbsolutePath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(oripath, options);
            int sWidth = options.outWidth;
            int sHeight = options.outHeight;
            // Integer division by 720 on the longer side: a 3000x2000 image gives 3000/720 = 4, so
            // the decode is about 750x500. BitmapFactory rounds inSampleSize down to a power of
            // two.
            int factor = sHeight >= sWidth ? sHeight / 720 : sWidth / 720;
            factor = (int) Math.ceil(factor);
            // Images under 720 px give 0, which is raised to 1 so they decode at full size.
            if (factor <= 0) {
                factor = 1;
            }
            options.inSampleSize = factor;
            options.inJustDecodeBounds = false;
            Bitmap bm = BitmapFactory.decodeFile(oripath, options);
            // decodeFile returns null for an unreadable file, and then nothing is written.
            if (bm!=null){
                BitmapUtils.saveBitmap(null,newPath,bm);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the save above failed, this decode returns null and the crop view has nothing to
        // show.
        cropImageView.setImageBitmap(BitmapFactory.decodeFile(imageFile.getAbsolutePath()));

        cancelView.setOnClickListener(this);
        submitView.setOnClickListener(this);

    }

    @Override
    protected final void initViews() {

    }

    /**
     * Shared between onCreate and the submit branch: it is the file both saves write to.
     */
    File imageFile;
    @Override
    protected final void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pic_cute_cancale:
                this.finish();
                break;
            case R.id.pic_cute_submit:
                Bitmap bitmap = cropImageView.getCroppedImage();
                if (bitmap==null){
                    UiUtil.showToast(this , "裁剪出错了~");
                    return;
                }
                try {
                    // The crop overwrites the scaled copy in place, so the upload uses the cropped
                    // image.
                    BitmapUtils.saveBitmap(null, imageFile.getAbsolutePath(), bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    UiUtil.showToast(this , "裁剪出错了~");
                    return;
                }

                com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams();
                try {
                    requestParams.put("type", 0);
                    requestParams.put("file", imageFile, "application/octet-stream", "file");
                    requestParams.setForceMultipartEntityContentType(true);
                    requestParams.setHttpEntityIsRepeatable(true);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                Dialog mDialog = UiUtil.showLoadingDialog(this, "保存中，请稍后...");
                // The task receives the loading dialog so it can close it when the upload
                // finishes.
                UploadLogoTask task = new UploadLogoTask(this, mDialog);
                task.execute();
                break;
            default:break;

        }
    }
}
