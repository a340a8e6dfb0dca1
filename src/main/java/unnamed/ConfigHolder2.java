/*
 * Serves an OptionStore as the config for three config interfaces. getInputFormat reads the
 * INPUT_FORMAT option and unboxes it to an int.
 */
package unnamed;


public final class ConfigHolder2 implements TargetConfig<ConfigTarget>, InputConfig, ThreadingConfig {
	public final OptionStore config;

	public ConfigHolder2(OptionStore config) {
		this.config = config;
	}

	@Override
	public final ConfigOptions getConfig() {
		return this.config;
	}

	@Override
	public final int getInputFormat() {
		return (Integer) this.getOption(InputConfigOptions.INPUT_FORMAT);
	}
}
