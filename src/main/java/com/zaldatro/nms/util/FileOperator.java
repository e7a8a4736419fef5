/*
 * Copies a file or a whole directory tree. Any failure is reported as an error dialog on the given
 * component rather than thrown. A directory is recreated at the destination and its children are
 * copied into it recursively. A file is streamed through file channels.
 */
package com.zaldatro.nms.util;

import com.zaldatro.nms.language.Language;

import java.awt.Component;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;


public class FileOperator {

    public static boolean copyFile(Component msgShownComponent, File fileSrc, File fileDst) {
        if (fileSrc.isDirectory()) {
            if (!fileDst.isDirectory()) {
                String msg = "cannot copy folder to file!!";
                UIMessage.showErrorMsg(msgShownComponent, msg);
                return false;
            }
        }
        // When the destination is an existing directory, the copy goes inside it under the
        // source's name. For example, copying "a" onto "/tmp" writes "/tmp/a".
        if (fileDst.isDirectory()) {
            fileDst = new File(fileDst.getAbsolutePath() + File.separator + fileSrc.getName());
        }

        if (fileSrc.isDirectory()) {
            fileDst.mkdir();
            for (File fileChild : fileSrc.listFiles()) {
                copyFile(msgShownComponent, fileChild, fileDst);
            }
            // Children that fail to copy still show their own dialog, but this branch reports
            // true.
            return true;
        } else {
            try (FileChannel in = new FileInputStream(fileSrc).getChannel();
                 FileChannel out = new FileOutputStream(fileDst).getChannel()) {
                long pos = 0;
                long size = in.size();
                while (pos < size) {
                    // transferTo may move fewer bytes than requested, so the loop continues from
                    // the new position until the whole size has been copied.
                    pos += in.transferTo(pos, size - pos, out);
                }
                in.close();
                out.close();
            } catch (Exception e) {
                String msg = Language.MsgSystem_File3 + "\n" + Language.Filename + " : "
                        + fileSrc.getName();
                UIMessage.showErrorMsg(msgShownComponent, msg);
                return false;
            }
        }
        return true;
    }

}
