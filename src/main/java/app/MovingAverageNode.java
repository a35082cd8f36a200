package app;

final class MovingAverageNode {
    public double price;
    public double delta; // 가격 방향에 따라 누적합에 더하거나 빼는 양
    public double cumulative; // 누적합
    public double average; // 평균
    public float x;
    public float valueY; // 평균의 y 좌표
    public float averageY; // 누적합의 y 좌표
}
