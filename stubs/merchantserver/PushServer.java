// Part of the stand-in merchant server (see MerchantServer): the TCP push server the app's
// OnlineService connects to. A device sends one line naming itself (mid + "-" + device id, as the
// login gives it); the server then sends it one JSON line for each new order of its merchant.
package merchantserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class PushServer {
	private final Map<Socket, String> devices = new ConcurrentHashMap<>();

	/** Listens on the port from now on, beside the HTTP server. */
	PushServer(int port) throws IOException {
		ServerSocket listener = new ServerSocket(port, 0, InetAddress.getByName(MerchantServer.HOST));
		daemon(() -> {
			while (true) {
				try {
					Socket device = listener.accept();
					daemon(() -> serve(device));
				} catch (IOException e) {
					return;
				}
			}
		});
	}

	private static void daemon(Runnable job) {
		Thread thread = new Thread(job);
		thread.setDaemon(true);
		thread.start();
	}

	/** Reads the device's name, then keeps it until it closes the connection. */
	private void serve(Socket device) {
		try (Socket socket = device; BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
			String name = in.readLine();
			if (name == null) {
				return;
			}
			devices.put(socket, name);
			while (in.readLine() != null) {
				// the device sends nothing more; the loop ends when it closes
			}
		} catch (IOException e) {
			// the connection broke: the device is gone
		} finally {
			devices.remove(device);
		}
	}

	/** Sends the line to every device of the merchant; answers how many it reached. */
	int push(String mid, String line) {
		int reached = 0;
		for (Map.Entry<Socket, String> device : devices.entrySet()) {
			if (device.getValue().startsWith(mid + "-")) {
				try {
					OutputStream out = device.getKey().getOutputStream();
					out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
					out.flush();
					reached++;
				} catch (IOException e) {
					devices.remove(device.getKey());
				}
			}
		}
		return reached;
	}
}
