/*
 * Reads a socket stream on its own thread and splits it into messages. Bytes accumulate in a 100
 * KiB buffer; once at least six header bytes are present, the handler reports the length of the
 * message at the buffer start, and each complete message goes to the handler before its bytes are
 * shifted out. The loop runs until stopped. End of stream, a read error or an invalid length stops
 * it and tells the owner the state is lost, while a read timeout just loops again.
 */
package o;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;

public final class SocketReader implements Runnable {
	public interface Handler {
		int getMessageLength(byte[] buffer);
		boolean onMessage(SocketMessage msg);
	}

	boolean stopped = false;
	DataInputStream input;

	private Handler handler;
	private Socket socket;
	private byte[] buffer;
	private int bufferLength = 0;
	private int messageLength = 0;
	private int headerLength = 0;
	
	private SocketClient owner;
	
	public SocketReader(SocketClient owner, Handler handler) throws Exception {
		this.owner = owner;
		this.socket = owner.socket;
		this.handler = handler;
		this.input = new DataInputStream(socket.getInputStream());
		this.buffer = new byte[100*1024];
		this.headerLength = 6;
	}
	
	@Override
	public final void run() {
		bufferLength = 0;
		while(!stopped) {
			try {
				int readed = input.read(buffer, bufferLength, buffer.length - bufferLength);
				if(readed < 0) {
					throw new IOException();
				}
				bufferLength += readed;
				
				// Hand every complete message to the handler, then move the remaining bytes to the front.
				while (bufferLength >= headerLength) {
					if(messageLength == 0) {
						messageLength = handler.getMessageLength(buffer);
						// A length above the buffer size could never fit, for example 200000
						// against 102400, so it ends the reader.
						if(messageLength <= 0 || messageLength > buffer.length) {
							messageLength = 0;
							throw new IOException("Invalid message length");
						}
					}
					if(bufferLength >= messageLength) {
						SocketMessage msg = new SocketMessage(buffer, messageLength);
						try {
							handler.onMessage(msg);
						} catch(Exception err) {
							err.printStackTrace();
						}
						
						// Example: 150 buffered bytes with a 100-byte message leave 50 bytes,
						// copied to index 0 for the next message.
						bufferLength -= messageLength;
						System.arraycopy(buffer, messageLength, buffer, 0, bufferLength);
						messageLength = 0;
					} else {
						break;
					}
				}
			} catch(SocketTimeoutException err) {
				System.out.println("SocketTimeoutException");
			} catch(IOException err) {
				System.out.println("IOException");
				if(!stopped) {
					owner.onStateLost();
				}
				stopped = true;
				err.printStackTrace();
			} catch(Exception err) {
				System.out.println("Exception");
				if(!stopped) {
					owner.onStateLost();
				}
				stopped = true;
				err.printStackTrace();
			}
		}
	}
}
