/*
 * Returns the paths of the files directly inside one directory whose extension is jpg, png or jpeg
 * in any letter case; subdirectories are not searched.
 */
package com.tools.box.image.util

import java.io.File

// 筛选目录中的图片文件路径
class ImageFiles {
    companion object {
        private fun isImageFile(path: String): Boolean {
            val ext =
                path.substring(path.lastIndexOf(".") + 1, path.length).lowercase()
            return ext == "jpg" || ext == "png" || ext == "jpeg"
        }

        // 返回指定路径下的全部图片文件路径，非递归型
        fun listImages(path: String): List<String> {
            val files = ArrayList<String>()
            try {
                // listFiles returns null for a missing or unreadable directory. The resulting
                // exception is swallowed, so the caller gets an empty list.
                File(path).listFiles().forEach {
                    if (isImageFile(it.path)) {
                        files.add(it.path)
                    }
                }
            } catch (e: Exception) {
            }
            return files
        }
    }
}
