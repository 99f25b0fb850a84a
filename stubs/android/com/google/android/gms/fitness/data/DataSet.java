// Stand-in for Google Fit (play-services-fitness): a device stand-in that keeps inserted data
// points in memory for the life of the process and answers history and aggregate reads from them.
// Nothing is recorded by sensors and nothing is synced to a server.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Data points of one data source. */
public final class DataSet {

    private final DataSource dataSource;
    private final List<DataPoint> dataPoints = new ArrayList<>();

    private DataSet(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static DataSet create(DataSource dataSource) {
        if (dataSource == null) {
            throw new NullPointerException("DataSource should be specified");
        }
        return new DataSet(dataSource);
    }

    /** A new, empty point of this set's source; it is not added until {@link #add}. */
    public DataPoint createDataPoint() {
        return new DataPoint(dataSource);
    }

    /** Adds a point; it must come from this set's data type and have a valid interval. */
    public void add(DataPoint dataPoint) {
        if (!dataPoint.getDataType().equals(dataSource.getDataType())) {
            throw new IllegalArgumentException("Data point " + dataPoint + " does not match " + dataSource);
        }
        if (dataPoint.getStartTime(java.util.concurrent.TimeUnit.NANOSECONDS)
                > dataPoint.getEndTime(java.util.concurrent.TimeUnit.NANOSECONDS)) {
            throw new IllegalArgumentException("Data point " + dataPoint + " ends before it starts");
        }
        dataPoints.add(dataPoint);
    }

    public List<DataPoint> getDataPoints() {
        return Collections.unmodifiableList(dataPoints);
    }

    public boolean isEmpty() {
        return dataPoints.isEmpty();
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    @Override
    public String toString() {
        return "DataSet{" + dataSource.getStreamIdentifier() + " " + dataPoints + "}";
    }
}
