/*
 * A delegating file system whose sink first creates all missing parent directories and then opens
 * the file through the wrapped system.
 */
package unnamed;

public final class RedirectingLayoutHelper extends DelegatingFileSystem {

	public RedirectingLayoutHelper(FileSystemBase fileSystem) {
		super(fileSystem);
	}

	@Override
	public final DataSink sink(FilePath file, boolean mustCreate) {
		file.getClass();

		FilePath parentFile = file.parent();

		// A file with no parent, such as a root-level path, goes straight to the delegate.
		if (parentFile != null) {
			createDirectories(parentFile);
		}

		return super.sink(file, mustCreate);
	}
}
