def stub = new File(basedir, '../docker-stub')
assert new File(stub, 'images').readLines().contains('registry.test/demo:docker-1.0.0\t'
        + 'SERVICE_PORT=8080 ARTIFACT_URL=file:///srv/snapshots\tPRIVATE_KEY_PASSWORD=key-secret')
assert new File(stub, 'pushed').readLines().contains('registry.test/demo:docker-1.0.0')
