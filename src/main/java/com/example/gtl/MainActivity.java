/*
 * Extends the Unity player activity with methods the game calls to check permissions and to launch
 * the system APK installer, sending each progress line back through callUnity. InstallApk builds
 * an ACTION_VIEW intent for the given path, requests permissions if they are not granted, and
 * picks a FileProvider content URI on API 24 and above or a plain file URI below that. Failures
 * come back as a message string and are not thrown.
 */
package com.example.gtl;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;

public class MainActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reports two permission checks to Unity, may trigger the permission request, and returns a
     * fixed string to the caller.
     */
    public String test(){
        callUnity("我在jar包中打印");
        int hasPhonePerm=  ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        callUnity("打电话权限："+ (hasPhonePerm == PackageManager.PERMISSION_GRANTED));

        int hasFilePerm=  ActivityCompat.checkSelfPermission(this, "android.support.FILE_PROVIDER_PATHS");
        callUnity("文件访问权限："+ (hasFilePerm == PackageManager.PERMISSION_GRANTED));
        checkFileProviderPermission();
        return "测试，成功2";
    }
    //调用Unity中的脚本
    //objectName: 需要接收消息的GameObject名称
    //methodName: 需要调用的方法名称
    //param:     参数
    public void callUnity(String param) {
        // Every message goes to the GameObject "FromJava" and its CSharpFunc method, whatever the
        // comments above say about choosing them.
        UnityPlayer.UnitySendMessage("FromJava", "CSharpFunc", param);
    }

    private void checkFileProviderPermission() {
        int hasFilePerm=  ActivityCompat.checkSelfPermission(this, "android.support.FILE_PROVIDER_PATHS");
        if(hasFilePerm != PackageManager.PERMISSION_GRANTED){
            callUnity("正在申请文件权限");
            // The request is asynchronous, so InstallApk continues without waiting for the user's
            // answer.
            ActivityCompat.requestPermissions(this, new String[]{"android.support.FILE_PROVIDER_PATHS", Manifest.permission.REQUEST_INSTALL_PACKAGES}, 102);
        }
    }
    /**
     * 安装APK
     * @param apkPath apk路劲
     * @return 成功时为空字符串，失败时为错误信息
     */
    public String InstallApk(String apkPath) {
        // Stays empty on success, so an empty return means startActivity ran without an exception.
        String msg = "";
        try {

            callUnity("apk安装包地址："+apkPath);

            File apkFile = new File(apkPath);

            callUnity("文件大小："+apkFile.length() + ", READ: "+apkFile.canRead());

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            callUnity("Android Version："+Build.VERSION.SDK_INT);


            checkFileProviderPermission();

            // From API 24 a file URI handed to another app throws, so the APK is shared through
            // the FileProvider authority with a read grant, and that authority must match the
            // declared provider.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 7.0,判断当前Android系统版本
                Uri contentUri = FileProvider.getUriForFile(this, "devuser.example.fileProvider", apkFile);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                callUnity("done for greeter 24");
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                callUnity("done for less 24");
            }
            callUnity("start activity");
            startActivity(intent);
            callUnity("end activity");

        } catch (Exception e) {
            // Catches any failure, such as getUriForFile throwing IllegalArgumentException for a
            // path outside the provider's configured roots, and returns it with a prefix.
            msg = "安装报错：" + e.getMessage();
        }

        return msg;
    }
}
