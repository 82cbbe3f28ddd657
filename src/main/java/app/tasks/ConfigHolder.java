/*
 * Keeps one ClientConfig in a final field for other code to read.
 */
package app.tasks;

import client.ClientConfig;

public class ConfigHolder {
    public final ClientConfig source;

    public ConfigHolder(ClientConfig source) {
        this.source = source;
    }
}
