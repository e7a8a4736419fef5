package com.zaldatro.nms.util;

import java.io.File;

/**
 * Write permission of one file, for every user of the machine.
 */
public class FilePermission {

	private File file;

	public FilePermission(String path) {
		file = new File(path);
	}

	public void setWritable() {
		file.setWritable(true, false);
	}
}
