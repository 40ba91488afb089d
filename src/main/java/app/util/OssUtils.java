/*
 * Works with an object storage service through the OSS SDK. Each call builds a client from the
 * endpoint, bucket and temporary credentials held on the application instance, then runs one
 * asynchronous request whose outcome is reported through OssCallback. downloadImage reads a whole
 * object into memory and decodes it to a Bitmap. uploadImage stores a local file under a new
 * object key and returns a DTO holding that key and the caller's tag.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.braberel.appdemand.MyApplication;
import com.braberel.appdemand.net.common.dto.AppRequirementImageDto;

import java.io.InputStream;

public class OssUtils {

    /**
     * downloadImage calls only onImageLoaded; uploadImage calls only onUploaded or onError.
     */
    public interface OssCallback {
        void onImageLoaded(Bitmap bitmap);

        void onUploaded(AppRequirementImageDto imageDto);

        void onError(String errMsg);
    }

    public static void downloadImage(String objectKey, OssCallback callback) {
        // Credentials are read at call time, so ossInfo and ossToken must be set on the
        // application before either method runs.
        String endPoint = MyApplication.getInstance().ossInfo.endPoint;
        String accessKeyId = MyApplication.getInstance().ossToken.AccessKeyId;
        String accessKeySecret = MyApplication.getInstance().ossToken.AccessKeySecret;
        String securityToken = MyApplication.getInstance().ossToken.SecurityToken;

        OSSClient client = MyApplication.getInstance().createOssClient(endPoint, accessKeyId, accessKeySecret, securityToken);

        GetObjectRequest getObjectRequest = new GetObjectRequest(MyApplication.getInstance().ossInfo.bucketName, objectKey);

        //异步获取
        client.asyncGetObject(getObjectRequest, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // 请求成功
                long contentLength = result.getContentLength();
                // Only a positive content length is read, so an empty object reports nothing. The
                // long is cast to int to size the buffer; for example, 2048 gives a 2048-byte
                // array.
                if (contentLength > 0) {
                    int readLength = 0;
                    int length = (int) contentLength;
                    byte[] buffer = new byte[length];
                    // Reads repeat until the buffer is full, because one read may return fewer
                    // bytes than asked. A failed read or an early end drops the image with no
                    // callback, as a failed request does; the stream is closed either way.
                    try (InputStream content = result.getObjectContent()) {
                        while (readLength < contentLength) {
                            int read = content.read(buffer, readLength, length - readLength);
                            if (read < 0) {
                                return;
                            }
                            readLength += read;
                        }
                    } catch (Exception e) {
                        OSSLog.logInfo(e.toString());
                        return;
                    }
                    // decodeByteArray returns null for bytes that are not an image, and that null
                    // is passed on to the callback.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
                    callback.onImageLoaded(bitmap);
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
            }
        });
    }


    public static void uploadImage(String filePath, OssCallback callback, String imageTag) {
        String endPoint = MyApplication.getInstance().ossInfo.endPoint;
        String accessKeyId = MyApplication.getInstance().ossToken.AccessKeyId;
        String accessKeySecret = MyApplication.getInstance().ossToken.AccessKeySecret;
        String securityToken = MyApplication.getInstance().ossToken.SecurityToken;

        OSSClient client = MyApplication
                .getInstance().createOssClient(endPoint, accessKeyId, accessKeySecret, securityToken);
        // The key is fileDir, a slash, nanoTime, an underscore and the file name. For example, dir
        // "req" and "/sdcard/a.jpg" give "req/<nanos>_a.jpg"; the nanoTime part keeps repeated
        // uploads of the same file apart.
        String objectName = MyApplication.getInstance().ossInfo.fileDir + "/" + System.nanoTime() + "_" + AppUtils.getFileName(filePath);
        PutObjectRequest put = new PutObjectRequest(MyApplication.getInstance().ossInfo.bucketName, objectName, filePath);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress is only logged, not passed to the callback.
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());

                AppRequirementImageDto dto = new AppRequirementImageDto();
                // The DTO carries the object key rather than a full URL; the caller's tag passes
                // through unchanged.
                dto.imageUrl = objectName;
                dto.imageTag = imageTag;
                callback.onUploaded(dto);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", String.valueOf(serviceException.getErrorCode()));
                    Log.e("RequestId", String.valueOf(serviceException.getRequestId()));
                    Log.e("HostId", String.valueOf(serviceException.getHostId()));
                    Log.e("RawMessage", String.valueOf(serviceException.getRawMessage()));
                }
                // The service's raw message is passed on when present; client-side failures and
                // empty messages send "" to onError.
                if (serviceException != null && !TextUtils.isEmpty(serviceException.getRawMessage()))
                    callback.onError(serviceException.getRawMessage());
                else
                    callback.onError("");
            }
        });

    }

}
