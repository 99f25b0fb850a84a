// Stand-in for Google Fit (play-services-fitness): a device stand-in that keeps inserted data
// points in memory for the life of the process and answers history and aggregate reads from them.
// Nothing is recorded by sensors and nothing is synced to a server.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A history read: what to aggregate, over which range, in which time buckets. */
public final class DataReadRequest {

    /** One aggregation: input data (by type, or by source whose type is used) and output type. */
    public static final class Aggregate {
        private final DataType inputType;
        private final DataSource inputSource;
        private final DataType outputType;

        Aggregate(DataType inputType, DataSource inputSource, DataType outputType) {
            this.inputType = inputType;
            this.inputSource = inputSource;
            this.outputType = outputType;
        }

        /** The data type summed: the input type, or the input source's type. */
        public DataType getInputType() {
            return inputSource != null ? inputSource.getDataType() : inputType;
        }

        public DataSource getInputSource() {
            return inputSource;
        }

        public DataType getOutputType() {
            return outputType;
        }
    }

    private final List<Aggregate> aggregates;
    private final long startMillis;
    private final long endMillis;
    private final long bucketMillis;

    private DataReadRequest(Builder builder) {
        this.aggregates = Collections.unmodifiableList(new ArrayList<>(builder.aggregates));
        this.startMillis = builder.startMillis;
        this.endMillis = builder.endMillis;
        this.bucketMillis = builder.bucketMillis;
    }

    public List<Aggregate> getAggregates() {
        return aggregates;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    /** Bucket length in milliseconds, or 0 when the read is not bucketed. */
    public long getBucketDuration(TimeUnit timeUnit) {
        return timeUnit.convert(bucketMillis, TimeUnit.MILLISECONDS);
    }

    public static final class Builder {
        private final List<Aggregate> aggregates = new ArrayList<>();
        private long startMillis = -1;
        private long endMillis = -1;
        private long bucketMillis;

        public Builder aggregate(DataType inputDataType, DataType outputDataType) {
            if (inputDataType == null || outputDataType == null) {
                throw new IllegalArgumentException("Data types must be given");
            }
            aggregates.add(new Aggregate(inputDataType, null, outputDataType));
            return this;
        }

        public Builder aggregate(DataSource dataSource, DataType outputDataType) {
            if (dataSource == null || outputDataType == null) {
                throw new IllegalArgumentException("Data source and output type must be given");
            }
            aggregates.add(new Aggregate(null, dataSource, outputDataType));
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit timeUnit) {
            if (duration <= 0) {
                throw new IllegalArgumentException("Must specify a valid minimum duration for an activity segment: " + duration);
            }
            this.bucketMillis = timeUnit.toMillis(duration);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit timeUnit) {
            this.startMillis = timeUnit.toMillis(start);
            this.endMillis = timeUnit.toMillis(end);
            return this;
        }

        public DataReadRequest build() {
            if (aggregates.isEmpty()) {
                throw new IllegalStateException("Must add at least one data source (aggregated or detailed)");
            }
            if (startMillis <= 0 || endMillis < startMillis) {
                throw new IllegalStateException("Invalid start time / end time: " + startMillis + " / " + endMillis);
            }
            return new DataReadRequest(this);
        }
    }
}
