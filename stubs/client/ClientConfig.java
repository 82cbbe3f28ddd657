// Stand-in for a Google Mobile Ads SDK internal: a client configuration that
// app.tasks.ConfigHolder holds; no member is called.
package client;

public class ClientConfig {
}
