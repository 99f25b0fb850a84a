// Stand-in for Google Fit (play-services-fitness): a device stand-in that keeps inserted data
// points in memory for the life of the process and answers history and aggregate reads from them.
// Nothing is recorded by sensors and nothing is synced to a server.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

/** Values of a data type over a time interval, from one data source. */
public final class DataPoint {

    private final DataSource dataSource;
    private final Value[] values;
    private long startNanos;
    private long endNanos;

    DataPoint(DataSource dataSource) {
        this.dataSource = dataSource;
        java.util.List<Field> fields = dataSource.getDataType().getFields();
        this.values = new Value[fields.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = new Value(fields.get(i).getFormat());
        }
    }

    /** A new point of the given source (used by reads that compute aggregates). */
    public static DataPoint create(DataSource dataSource) {
        return new DataPoint(dataSource);
    }

    public DataPoint setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
        this.startNanos = timeUnit.toNanos(startTime);
        this.endNanos = timeUnit.toNanos(endTime);
        return this;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(endNanos, TimeUnit.NANOSECONDS);
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    /** The value of a field of this point's type. */
    public Value getValue(Field field) {
        int index = getDataType().indexOf(field);
        if (index < 0) {
            throw new IllegalArgumentException(field + " not a field of " + getDataType());
        }
        return values[index];
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("DataPoint{");
        builder.append(getDataType().getName()).append(' ');
        for (int i = 0; i < values.length; i++) {
            builder.append(getDataType().getFields().get(i).getName()).append('=').append(values[i]).append(' ');
        }
        return builder.append('@').append(getStartTime(TimeUnit.MILLISECONDS)).append('-')
                .append(getEndTime(TimeUnit.MILLISECONDS)).append('}').toString();
    }
}
