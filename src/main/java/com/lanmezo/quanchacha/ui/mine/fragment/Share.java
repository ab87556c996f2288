/*
 * Builds one Android send Intent from a ShareBuilder's values and opens the system chooser with
 * it. The constructor copies the builder's fields and builds the Intent at once, so later builder
 * changes are not seen, and share and shareForResult reuse that single Intent.
 */
package com.lanmezo.quanchacha.ui.mine.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Share {
	private int shareType; // 分享类型
	private String text; // 要分享的文本内容
	private List<Uri> shareFiles; // 多文件列表
	private File shareonlyFiles; // 单文件
	private Intent shareIntent = null; // 分享的Intent
	private String chooserTitle; // 分享的标题

	Context context;

	/**
	 * 创建分享实例
	 * @param builder 参数
	 */
	public Share(ShareBuilder builder) {
		this.text = builder.getText();
		this.chooserTitle = builder.getChooserTitle();
		this.shareType = builder.getShareType();
		this.shareFiles = builder.getShareFiles();
		this.shareonlyFiles = builder.getShareonlyFiles();
		// Runs last so initIntent sees every copied field; an unknown share type, an empty list or
		// too few files leaves the Intent null.
		this.shareIntent = initIntent();
	}

	/**
	 * 初始化Intent
	 * 1: 文本, 2: 列表中的第一个文件, 3: 多个文件, 4: 单个本地文件
	 */
	private Intent initIntent() {
		Intent result = null;
		switch (shareType) {
			case 1:
				result = new Intent();
				result.setAction(Intent.ACTION_SEND);
				result.putExtra(Intent.EXTRA_TEXT, text);
				result.setType("text/plain");
				break;
			case 2:
				if (shareFiles != null && shareFiles.size() > 0) {
					result = new Intent();
					result.setAction(Intent.ACTION_SEND);
					result.putExtra(Intent.EXTRA_STREAM, shareFiles.get(0));
					String extension = MimeTypeMap.getFileExtensionFromUrl(shareFiles.get(0).getPath());
					String type = ("".equals(extension)) ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
					result.setType(type != null ? type : "*/*");
				}
				break;
			case 3:
				// Needs at least two Uris, so a one-element list under this type yields a null
				// Intent, not a single send.
				if (shareFiles != null && shareFiles.size() > 1) {
					result = new Intent();
					result.setAction(Intent.ACTION_SEND_MULTIPLE);
					// The list must be an ArrayList at runtime or this cast throws
					// ClassCastException.
					result.putParcelableArrayListExtra(Intent.EXTRA_STREAM, (ArrayList) shareFiles);
					String type = null;
					String[] typeSplit = null;
					for (Uri shareFile: shareFiles) {
						String extension = MimeTypeMap.getFileExtensionFromUrl(shareFile.getPath());
						String fileType = ("".equals(extension)) ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
						// 未知类型按任意类型处理
						if (fileType == null) {
							fileType = "*/*";
						}
						if(type == null){
							type = fileType;
							typeSplit=type.split("/");
						}else{
							String[] filetypeSplit = fileType.split("/");
							if(filetypeSplit[0].equals(typeSplit[0])&&filetypeSplit[1].equals(typeSplit[1])){
								continue;
							}else if(filetypeSplit[0].equals(typeSplit[0])&&!filetypeSplit[1].equals(typeSplit[1])){
								type=filetypeSplit[0]+"/*";
							}else if(!filetypeSplit[0].equals(typeSplit[0])){
								type="*/*";
								break;
							}
						}
					}
					result.setType(type);
				}
				break;
			case 4:
				if (shareonlyFiles != null ) {
					// Wraps the local file in a content Uri whose authority is the app's package
					// name, so the app's declared provider must use that authority.
					Uri fileUri =	 FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName(), shareonlyFiles);
					result = new Intent();
					result.setAction(Intent.ACTION_SEND);
					result.putExtra(Intent.EXTRA_STREAM, fileUri);
					String extension = MimeTypeMap.getFileExtensionFromUrl(shareonlyFiles.getPath());
					String type = ("".equals(extension)) ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
					result.setType(type != null ? type : "*/*");
				}
				break;
		}
		return result;
	}

	/**
	 * 返回分享的Intent
	 */
	public Intent getShareIntent() {
		return this.shareIntent;
	}

	/**
	 * 打开分享页面
	 * @param activity
	 */
	public void share(Activity activity) {
		// Wraps the stored Intent in a chooser titled chooserTitle; shareForResult does the same
		// but reports back under the given request code.
		activity.startActivity(Intent.createChooser(shareIntent,chooserTitle));
	}

	/**
	 * 打开分享页面
	 * @param activity
	 * @param code
	 */
	public void shareForResult(Activity activity, int code) {
		activity.startActivityForResult(Intent.createChooser(shareIntent,chooserTitle),code);
	}
}
