/*
 * Reports and clears the app's disk cache, which is the Glide photo cache folder plus a cached
 * categories.json file. Both operations list files with the same Rx chain. A path that is a file
 * is used as it is, and a folder is expanded to its direct children. No scheduler is applied, so
 * the work and the delegate callback run on the calling thread. clear deletes the files, marks
 * categories for reload when their cache file goes, and then calls computeDiskCacheSize so the
 * delegate receives the new size.
 */
package com.renteto.parents.x.utils;

import com.renteto.parents.common.utils.AppHolder;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.bumptech.glide.Glide;

import java.io.File;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;

public class DiskCacheManager {

    public static void computeDiskCacheSize(final ComputeDelegate computeDelegate) {
        // The file list is rebuilt on each call, so the paths are resolved again every time.
        Observable.from(new File[]{
                Glide.getPhotoCacheDir(ParentApplication.getContext()),
                new File(AppHolder.appContext.getFilesDir(), "categories.json")
        })
                .flatMap(new Func1<File, Observable<File>>() {
                    @Override
                    public Observable<File> call(File file) {
                        // A missing path adds nothing; a folder is expanded one level only, not
                        // recursively.
                        if (!file.exists()) return Observable.empty();
                        else if (file.isFile()) return Observable.from(new File[]{file});
                        else return Observable.from(file.listFiles());
                    }
                })
                .filter(new Func1<File, Boolean>() {
                    @Override
                    public Boolean call(File file) {
                        // Subfolders found inside the cache folder are dropped, so their contents
                        // are not counted.
                        return file.isFile();
                    }
                })
                .map(new Func1<File, Long>() {
                    @Override
                    public Long call(File file) {
                        return file.length();
                    }
                })
                .subscribe(new Observer<Long>() {
                    private long totalSize = 0;

                    @Override
                    public void onCompleted() {
                        // The byte total is turned into a label with integer division; for example
                        // 1,536,000 bytes gives "1500K" and 3,500,000 bytes gives "3M".
                        if (totalSize == 0) {
                            computeDelegate.onComputed("0.0M");
                        } else if (totalSize < 1024) {
                            computeDelegate.onComputed("小于1K");
                        } else if (totalSize < 1024 * 1024) {
                            computeDelegate.onComputed(totalSize / 1024 + "K");
                        } else {
                            computeDelegate.onComputed(totalSize / (1024 * 1024) + "M");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure while totalling is reported as an empty cache, not as an
                        // error.
                        computeDelegate.onComputed("0.0M");
                    }

                    @Override
                    public void onNext(Long size) {
                        // The total is kept inside this observer, so each call starts counting
                        // from 0.
                        totalSize += size;
                    }
                });
    }

    /**
     * 清除所有缓存数据
     */
    public static void clear(final ComputeDelegate computeDelegate) {
        Observable.from(new File[]{
                Glide.getPhotoCacheDir(ParentApplication.getContext()),
                new File(AppHolder.appContext.getFilesDir(), "categories.json")
        })
                .flatMap(new Func1<File, Observable<File>>() {
                    @Override
                    public Observable<File> call(File file) {
                        if (!file.exists()) return Observable.empty();
                        else if (file.isFile()) return Observable.from(new File[]{file});
                        else return Observable.from(file.listFiles());
                    }
                })
                .doOnNext(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        if (file.exists()) {
                            // Deleting the categories file also resets its reload flag and update
                            // time, so the categories are fetched again rather than read from a
                            // missing cache.
                            if (isCategoriesCachedFile(file)) {
                                SpsActions.markNeedReloadCategories();
                                SpsActions.clearCategoryUpdateTime();
                            }
                        }
                    }
                })
                .subscribe(new Observer<File>() {
                    @Override
                    public void onCompleted() {
                        // The size is recomputed after clearing, whether it succeeded or failed,
                        // so the delegate always receives a fresh label.
                        computeDiskCacheSize(computeDelegate);
                    }

                    @Override
                    public void onError(Throwable e) {
                        computeDiskCacheSize(computeDelegate);
                    }

                    @Override
                    public void onNext(File file) {
                        // Here entries are not filtered to files, so a subfolder is deleted only
                        // if it is empty; a file that cannot be removed now is scheduled for
                        // removal when the VM exits.
                        boolean result = file.delete();
                        if (!result) {
                            file.deleteOnExit();
                        }
                    }
                });
    }

    private static boolean isCategoriesCachedFile(File file) {
        try {
            // The match is on the file name alone, not its folder.
            return file.getName().equals("categories.json");
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Receives the size label once per computation, including the recompute that follows clear.
     */
    public interface ComputeDelegate {
        void onComputed(String result);
    }
}
