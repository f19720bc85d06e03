def stub = new File(basedir, '../docker-stub')
assert new File(stub, 'images').readLines().contains('registry.test/demo:docker-1.0.0\t'
        + 'PRIVATE_KEY_PASSWORD=key-secret SERVICE_PORT=8080 ARTIFACT_URL=file:///srv/snapshots')
assert new File(stub, 'pushed').readLines().contains('registry.test/demo:docker-1.0.0')
