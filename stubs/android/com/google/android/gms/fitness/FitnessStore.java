// Stand-in for Google Fit (play-services-fitness): a device stand-in that keeps inserted data
// points in memory for the life of the process and answers history and aggregate reads from them.
// Nothing is recorded by sensors and nothing is synced to a server.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The device's fitness history: every inserted point, shared by all clients of the process.
 * Aggregates sum the points of the input data type (a derived source such as "estimated_steps"
 * merges every stream of its type); a point that straddles a bucket edge is split in proportion to
 * its overlap, and integer fields are split so that bucket totals add up to the point's value.
 */
public final class FitnessStore {

    private static final List<DataPoint> points = new ArrayList<>();
    private static final Set<DataType> subscriptions = new LinkedHashSet<>();

    private FitnessStore() {
    }

    /** Forgets all stored points and subscriptions (for tests). */
    public static synchronized void clear() {
        points.clear();
        subscriptions.clear();
    }

    /** A copy of every stored point, in insertion order. */
    public static synchronized List<DataPoint> getAllPoints() {
        List<DataPoint> copy = new ArrayList<>();
        for (DataPoint point : points) {
            copy.add(copyOf(point));
        }
        return copy;
    }

    public static synchronized Set<DataType> getSubscriptions() {
        return new LinkedHashSet<>(subscriptions);
    }

    static synchronized void subscribe(DataType dataType) {
        subscriptions.add(dataType);
    }

    static synchronized void insert(DataSet dataSet) {
        for (DataPoint point : dataSet.getDataPoints()) {
            for (Field field : point.getDataType().getFields()) {
                if (!point.getValue(field).isSet()) {
                    throw new IllegalArgumentException("Data point has unset field " + field.getName() + ": " + point);
                }
            }
            points.add(copyOf(point));
        }
    }

    static synchronized DataReadResponse read(DataReadRequest request) {
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        long bucketLength = request.getBucketDuration(TimeUnit.MILLISECONDS);
        List<Bucket> buckets = new ArrayList<>();
        List<DataSet> dataSets = new ArrayList<>();
        if (bucketLength > 0) {
            for (long bucketStart = start; bucketStart < end; bucketStart += bucketLength) {
                long bucketEnd = Math.min(bucketStart + bucketLength, end);
                List<DataSet> bucketSets = new ArrayList<>();
                for (DataReadRequest.Aggregate aggregate : request.getAggregates()) {
                    bucketSets.add(sum(aggregate.getInputType(), aggregate.getOutputType(), bucketStart, bucketEnd));
                }
                buckets.add(new Bucket(bucketStart, bucketEnd, bucketSets));
            }
        } else {
            for (DataReadRequest.Aggregate aggregate : request.getAggregates()) {
                dataSets.add(sum(aggregate.getInputType(), aggregate.getOutputType(), start, end));
            }
        }
        return new DataReadResponse(buckets, dataSets);
    }

    /** The total of a type from {@code start} to {@code end}: one point, or none without data. */
    static synchronized DataSet sum(DataType inputType, DataType outputType, long start, long end) {
        DataSource source = new DataSource.Builder()
                .setDataType(outputType)
                .setType(DataSource.TYPE_DERIVED)
                .setAppPackageName("com.google.android.gms")
                .setStreamName("aggregated")
                .build();
        DataSet result = DataSet.create(source);
        List<Field> fields = outputType.getFields();
        double[] totals = new double[fields.size()];
        boolean any = false;
        for (DataPoint point : points) {
            if (!point.getDataType().equals(inputType)) {
                continue;
            }
            long pointStart = point.getStartTime(TimeUnit.MILLISECONDS);
            long pointEnd = point.getEndTime(TimeUnit.MILLISECONDS);
            long from = Math.max(pointStart, start);
            long to = Math.min(pointEnd, end);
            boolean instant = pointStart == pointEnd && pointStart >= start && pointStart < end;
            if (!instant && from >= to) {
                continue;
            }
            any = true;
            for (int i = 0; i < fields.size(); i++) {
                Field field = fields.get(i);
                if (point.getDataType().indexOf(field) < 0) {
                    continue;
                }
                Value value = point.getValue(field);
                double whole = value.getFormat() == Field.FORMAT_INT32 ? value.asInt() : value.asFloat();
                if (instant || (from == pointStart && to == pointEnd)) {
                    totals[i] += whole;
                } else if (field.getFormat() == Field.FORMAT_INT32) {
                    double length = pointEnd - pointStart;
                    totals[i] += Math.round(whole * (to - pointStart) / length)
                            - Math.round(whole * (from - pointStart) / length);
                } else {
                    totals[i] += whole * (to - from) / (double) (pointEnd - pointStart);
                }
            }
        }
        if (any) {
            DataPoint total = result.createDataPoint().setTimeInterval(start, end, TimeUnit.MILLISECONDS);
            for (int i = 0; i < fields.size(); i++) {
                if (fields.get(i).getFormat() == Field.FORMAT_INT32) {
                    total.getValue(fields.get(i)).setInt((int) Math.round(totals[i]));
                } else {
                    total.getValue(fields.get(i)).setFloat((float) totals[i]);
                }
            }
            result.add(total);
        }
        return result;
    }

    private static DataPoint copyOf(DataPoint point) {
        DataPoint copy = DataPoint.create(point.getDataSource()).setTimeInterval(
                point.getStartTime(TimeUnit.NANOSECONDS), point.getEndTime(TimeUnit.NANOSECONDS), TimeUnit.NANOSECONDS);
        for (Field field : point.getDataType().getFields()) {
            Value value = point.getValue(field);
            if (!value.isSet()) {
                continue;
            }
            if (value.getFormat() == Field.FORMAT_INT32) {
                copy.getValue(field).setInt(value.asInt());
            } else {
                copy.getValue(field).setFloat(value.asFloat());
            }
        }
        return copy;
    }
}
