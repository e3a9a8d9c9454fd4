/*
 * Empties or removes directories recursively. fileClear keeps the directory itself, while
 * deleteDir deletes the directory too. Given a plain file, deleteDir deletes it but returns false.
 */
package com.tallaria.huiben.utils.kt

import java.io.File

 fun File.fileClear(): Boolean {
     if (exists() && isDirectory) {
         listFiles().forEach { child -> //递归删除目录中的子目录下
             child.deleteDir();
         }
     } else
         return false
     return true
 }
 fun File.deleteDir(): Boolean {
     if (exists() && isDirectory) {
         listFiles().forEach { child ->
             //递归删除目录中的子目录下
             if (child.isFile) child.delete()
             else if (child.isDirectory) child.deleteDir()
         }
         delete()
         return true
     }
     delete()
     return false
 }
