/*
 * Decodes a device's H.264 video onto a Surface and its AAC audio to PCM with Android MediaCodec.
 * initVideo and initAudio create and start the two decoders. OnEncodeVideo and OnEncodeAudio then
 * each queue one packet and drain whatever output is ready: video frames are rendered straight to
 * the surface, and audio bytes go to a static AudioCallBack. releaseVideo stops and frees both
 * decoders, after which the feed methods do nothing until an init method runs again.
 */
package cn.allezo.camera.device.tool;

import android.annotation.SuppressLint;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaCodec.BufferInfo;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import java.nio.ByteBuffer;

import lombok.SneakyThrows;

@SuppressLint("NewApi")
public class SamMedia {
	@SuppressWarnings("unused")
	private String tag = "SamMedia";
	
	private MediaCodec mediaCodec = null;
	private MediaCodec AudioCodec = null;


	private Surface mSurface = null;
	
	private int buf_size ;
	private int audio_num ;
	private long first_time ;
	/**
	 * Stays false until the first audio input has been queued; see OnEncodeAudio.
	 */
	private boolean flag;
	
	private AudioTrack mAudioTrack;
	/**
	 * Static, so the one callback set through setAudioCallBack receives decoded audio from every
	 * instance.
	 */
	private static AudioCallBack mAudioCallBack = null;
	/**
	 * Becomes true once decoded audio has been delivered; static, so it is shared by all
	 * instances.
	 */
	private static boolean START_AUDIO = false;
	@SuppressWarnings("unused")
	private int mPrimePlaySize = 0;
	@SuppressWarnings("unused")
	private int mPlayOffset = 0;	


	/**
	 * Receives each decoded audio output buffer as a newly copied byte array.
	 */
	public interface AudioCallBack{
		void AudioData(byte[] audio);
	}
	
	@SneakyThrows
	public int initVideo(Surface su, int width, int height, byte[] pps, int device) {

			mSurface = su;
			String mime ="video/avc";
			mediaCodec = MediaCodec.createDecoderByType(mime);
			MediaFormat mediaFormat = MediaFormat.createVideoFormat(mime,width, height);  
			mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 12582912);
			mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
			mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 30);
			mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
			byte[] temp = null;
			ByteBuffer csd0 = null;
			if(pps == null){
				switch (device){
				case 0:
					temp = new byte[]{0x00,0x00,0x00,0x01,
							0x67,0x64,0,0x28,
							(byte) 0xAC,(byte) 0xE8,0x07,(byte) 0x80,
							0x22,0x7E,0x54,0,
							0,0,0x01,0x68,
							(byte) 0xEE,0x3C,0x30};
					break;
				case 1:
					temp = new byte[]{0x00,0x00,0x00,0x01,0x67,0x64,0,0x28,
										(byte)0xAC,(byte)0xE8,0x05,0x00,0x5B,(byte)0x90,0x00,
										0x00,0x00,0x01,0x68,(byte)0xEE,0x3C,0x30};
					break;
				case 2:
					temp = new byte[]{0,0,0,1,103,100,0,0x1E,
										-84,-24,0xD,67,-39,0,0,0,1,
										104,-18,60,48};
					break;
				}
			} else {
				temp = pps;
			}
			csd0 = ByteBuffer.wrap(temp);
			mediaFormat.setByteBuffer("csd-0", csd0);
			if(mSurface != null){	
				mediaCodec.configure(mediaFormat, mSurface, null, 0);
				mediaCodec.start();
			}else {
				return -1;
			}
		return 1;
	}

	/**
	 * Mono, 8000 Hz, AAC HE profile. There is no output surface, so decoded PCM stays in the
	 * output buffers for OnEncodeAudio to copy out.
	 */
	@SneakyThrows
	public void initAudio(){

		String mime ="audio/mp4a-latm";
		AudioCodec = MediaCodec.createDecoderByType(mime);
		MediaFormat mediaFormat = new MediaFormat();
		mediaFormat.setString(MediaFormat.KEY_MIME, mime);
		mediaFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);
		mediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE,8000);
		mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 32 * 1024);
		mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE,MediaCodecInfo.CodecProfileLevel.AACObjectHE);
		
		AudioCodec.configure(mediaFormat, null, null, 0);
		AudioCodec.start();
	}
	
	/**
	 * The null checks let repeated calls pass without error; this also frees the audio decoder.
	 */
	public void releaseVideo(){
		if(mediaCodec != null){
			mediaCodec.stop();
			mediaCodec.release();
			mediaCodec = null;
		}
		if(AudioCodec != null){
			AudioCodec.stop();
			AudioCodec.release();
			AudioCodec = null;
		}
	}

	/**
	 * dequeueInputBuffer(-1) blocks until an input buffer is free, so this call waits on the
	 * decoder. The first nImageSize bytes of bytes_pkg are queued with presentation time 0. Output
	 * is then drained without waiting: releaseOutputBuffer(id, true) renders each frame to the
	 * surface, and the loop stops at the first negative id, such as try-again or format-changed.
	 * Any exception is caught and ignored.
	 */
	public void OnEncodeVideo(byte[] bytes_pkg, int nImageSize) {
		
		if(mediaCodec!=null){
			try{
				ByteBuffer[] inputBuffers = mediaCodec.getInputBuffers();
				int inputBufferId = mediaCodec.dequeueInputBuffer(-1);
				if (inputBufferId >= 0) {
					ByteBuffer inputBuffer = inputBuffers[inputBufferId];
					inputBuffer.clear();
					inputBuffer.put(bytes_pkg, 0, nImageSize);
					mediaCodec.queueInputBuffer(inputBufferId, 0, nImageSize, 0, 0);
				}
			
				BufferInfo inBufferInfo = new BufferInfo();
				int outputBufferId = mediaCodec.dequeueOutputBuffer(inBufferInfo, 0);
				while (outputBufferId >= 0) {
					mediaCodec.releaseOutputBuffer(outputBufferId, true);
					outputBufferId = mediaCodec.dequeueOutputBuffer(inBufferInfo, 0);
					
				}
			}catch(Exception e){}
		}
	}
	
	@SuppressWarnings("unused")
	public void OnEncodeAudio(byte[] data){
		if (AudioCodec!=null) {
			try {
				ByteBuffer[] inputBuffers = AudioCodec.getInputBuffers();
				ByteBuffer[] outputBuffers = AudioCodec.getOutputBuffers();
				int inputBufferId = AudioCodec.dequeueInputBuffer(-1);
				if (inputBufferId >= 0) {
					ByteBuffer inputBuffer = inputBuffers[inputBufferId];
					inputBuffer.clear();
					// The first call queues the two fixed bytes in place of data, and that call's
					// data is not queued; later calls queue data as it is. The size given to
					// queueInputBuffer is the buffer position after put, which is the number of
					// bytes written.
					if(!flag){
						flag = true;
						byte[] mByte = new byte[]{(byte)0x15,(byte)0x88};
						inputBuffer.put(mByte);
					}else{
						inputBuffer.put(data);
					}				
					AudioCodec.queueInputBuffer(inputBufferId, 0, inputBuffer.position(), 0, 0);
				}
				BufferInfo inBufferInfo = new BufferInfo();
				int outputBufferId = AudioCodec.dequeueOutputBuffer(inBufferInfo, 0);
				while (outputBufferId >= 0) {
					// Uses the output array fetched before the loop. The copy starts at position 0
					// and takes inBufferInfo.size bytes, so a size of 2048 gives a 2048-byte
					// array.
					ByteBuffer outputBuffer = outputBuffers[outputBufferId];
					outputBuffer.position(0);		
					byte[] outData = new byte[inBufferInfo.size];
					outputBuffer.get(outData);
					if (mAudioCallBack != null) {
						mAudioCallBack.AudioData(outData);
					}
					START_AUDIO = true;
					AudioCodec.releaseOutputBuffer(outputBufferId, false);
					outputBufferId = AudioCodec.dequeueOutputBuffer(inBufferInfo, 0);
				}
			} catch (Exception e) {}
		}
	}
	
	/*
	 * 	byte[] 拼接为 int
	 *  bytes:	需要拼接的数组
	 *  num:	要获取int 变量的开始位
	 */
	@SuppressWarnings("unused")
	private int ByteToInt(byte[] bytes, int num) {
		// Little-endian: bytes[num] is the lowest byte, so {0x01,0x02,0x03,0x04} at num 0 gives
		// 0x04030201. The masks drop the sign extension of negative bytes. Requires bytes.length
		// >= num + 4.
		int l1 = bytes[num] & 0xFF;
		l1 |= (bytes[num + 1] << 8) & 0xFF00;
		l1 |= (bytes[num + 2] << 16) & 0xFF0000;
		l1 |= (bytes[num + 3] << 24) & 0xFF000000;
		return l1;
	}
	
	/**
	 * Replaces any earlier callback; passing null stops delivery.
	 */
	public static void setAudioCallBack(AudioCallBack endata){
		SamMedia.mAudioCallBack = endata;
	}
}
