/*
 * Backs Fresco's encoded-image buffers with Java byte arrays. The factory passes itself up as the
 * PooledByteBufferFactory, so every such buffer Fresco requests becomes a HeapBuffer; the other
 * pools come from a default PoolConfig. Output streams gather bytes in a ByteArrayOutputStream and
 * copy them into a new HeapBuffer when toByteBuffer is called. Capacity hints are accepted but
 * ignored.
 */
package com.obtenex.suspension_trainer;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.common.memory.PooledByteBufferOutputStream;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Fresco's pools with encoded images kept in heap byte arrays: the host has none of the native
 * memory chunks that Fresco 1.10 uses for them on a phone.
 */
class HeapPoolFactory extends PoolFactory implements PooledByteBufferFactory {

    HeapPoolFactory() {
        super(PoolConfig.newBuilder().build());
    }

    @Override
    public PooledByteBufferFactory getPooledByteBufferFactory() {
        // Returning this routes each of Fresco's byte-buffer requests to the newByteBuffer and
        // newOutputStream overrides below.
        return this;
    }

    @Override
    public PooledByteBuffer newByteBuffer(int size) {
        // A zero-filled array of exactly the requested size.
        return new HeapBuffer(new byte[size]);
    }

    @Override
    public PooledByteBuffer newByteBuffer(InputStream stream) throws IOException {
        // readAllBytes reads up to the end of the stream, so the buffer's size is the number of
        // bytes actually read.
        return new HeapBuffer(stream.readAllBytes());
    }

    @Override
    public PooledByteBuffer newByteBuffer(byte[] bytes) {
        // Cloned, so later writes to the caller's array do not change the buffer.
        return new HeapBuffer(bytes.clone());
    }

    @Override
    public PooledByteBuffer newByteBuffer(InputStream stream, int initialCapacity) throws IOException {
        return newByteBuffer(stream);
    }

    @Override
    public PooledByteBufferOutputStream newOutputStream() {
        return new PooledByteBufferOutputStream() {
            private final ByteArrayOutputStream mBytes = new ByteArrayOutputStream();

            @Override
            public void write(int b) {
                mBytes.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                mBytes.write(b, off, len);
            }

            @Override
            public int size() {
                return mBytes.size();
            }

            @Override
            public PooledByteBuffer toByteBuffer() {
                // toByteArray copies, so each call gives an independent buffer, and later writes
                // do not reach buffers already returned.
                return new HeapBuffer(mBytes.toByteArray());
            }
        };
    }

    @Override
    public PooledByteBufferOutputStream newOutputStream(int initialCapacity) {
        return newOutputStream();
    }

    private static class HeapBuffer implements PooledByteBuffer {
        /**
         * Null marks the buffer closed, as isClosed reports.
         */
        private byte[] mBytes;

        HeapBuffer(byte[] bytes) {
            mBytes = bytes;
        }

        @Override
        public int size() {
            return mBytes.length;
        }

        @Override
        public byte read(int offset) {
            return mBytes[offset];
        }

        @Override
        public int read(int offset, byte[] buffer, int bufferOffset, int length) {
            // Copies at most the bytes left after offset: with a 10-byte buffer, offset 8 and
            // length 5, it copies 2 and returns 2.
            int count = Math.min(length, mBytes.length - offset);
            System.arraycopy(mBytes, offset, buffer, bufferOffset, count);
            return count;
        }

        @Override
        public long getNativePtr() {
            throw new UnsupportedOperationException("heap buffer");
        }

        @Override
        public void close() {
            // Dropping the array closes the buffer; size and reads after this throw
            // NullPointerException.
            mBytes = null;
        }

        @Override
        public boolean isClosed() {
            return mBytes == null;
        }
    }
}
