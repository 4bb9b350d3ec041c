package com.example.libdata360_annotations

/**
 * Names the Retrofit instance of each backend host. networkModule registers one Retrofit under
 * named(each entry), and the services take theirs with get<Retrofit>(named(entry)).
 */
enum class QualifierNetworkModule {
    SPRING360,
    COMMUTE,
    CONTROL360,
    EMPRESAS360,
    CLARO360,
    GIS360,
    VIDEO_CLARO360,
    MEDICAL_CLARO360,
    REPORTS360,
    ANALYTICS360,
    IAPC_CLARO360,
}
