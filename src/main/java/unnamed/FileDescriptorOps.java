/*
 * Static wrappers over android.system.Os that duplicate, reposition and close file descriptors;
 * each one passes any ErrnoException from the underlying system call on to its caller.
 */
package unnamed;

import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;

public abstract class FileDescriptorOps {

	public static FileDescriptor dup(FileDescriptor oldfd) throws ErrnoException
	{
		return Os.dup(oldfd);
	}

	public static long seek(FileDescriptor fd, long offset, int whence)
			throws ErrnoException
	{
		return Os.lseek(fd, offset, whence);
	}

	public static void close(FileDescriptor fd) throws ErrnoException
	{
		Os.close(fd);
	}

}
